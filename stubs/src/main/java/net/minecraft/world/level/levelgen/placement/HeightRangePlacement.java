// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.HeightRangePlacement: the range of heights a feature is placed at.
package net.minecraft.world.level.levelgen.placement;

public class HeightRangePlacement extends PlacementModifier {
    private final int minY, maxY;

    private HeightRangePlacement(int minY, int maxY) { this.minY = minY; this.maxY = maxY; }

    /** Host: an even range minY..maxY (both inclusive). */
    public static HeightRangePlacement uniform(int minY, int maxY) { return new HeightRangePlacement(minY, maxY); }

    @Override public String toString() { return "HeightRangePlacement[" + minY + ".." + maxY + "]"; }
}
