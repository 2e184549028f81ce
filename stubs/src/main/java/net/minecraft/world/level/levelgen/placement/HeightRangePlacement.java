// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.HeightRangePlacement: sets a position's height to a random y in a range.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class HeightRangePlacement extends PlacementModifier {
    private final int minY, maxY;

    private HeightRangePlacement(int minY, int maxY) { this.minY = minY; this.maxY = maxY; }

    /** Host: a height chosen evenly from minY..maxY (both inclusive). */
    public static HeightRangePlacement uniform(int minY, int maxY) { return new HeightRangePlacement(minY, maxY); }

    public int minY() { return minY; }
    public int maxY() { return maxY; }

    @Override public Stream<BlockPos> getPositions(RandomSource random, BlockPos pos) {
        return Stream.of(new BlockPos(pos.m_123341_(), minY + random.m_188503_(maxY - minY + 1), pos.m_123343_()));
    }

    @Override public String toString() { return "HeightRangePlacement[" + minY + ".." + maxY + "]"; }
}
