// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.InSquarePlacement: the step that spreads a feature over its 16x16 chunk square.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    /** spread. */
    public static InSquarePlacement m_191715_() { return INSTANCE; }

    @Override public String toString() { return "InSquarePlacement"; }
}
