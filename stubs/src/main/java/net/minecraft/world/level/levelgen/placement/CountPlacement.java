// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.CountPlacement: how many times a feature is tried.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) { this.count = count; }

    /** of(count). */
    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }

    public int count() { return count; }

    @Override public String toString() { return "CountPlacement[" + count + "]"; }
}
