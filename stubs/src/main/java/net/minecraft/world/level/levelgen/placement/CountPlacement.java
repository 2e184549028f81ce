// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.CountPlacement: repeats each position a fixed number of times.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) { this.count = count; }

    /** of(count). */
    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }

    public int count() { return count; }

    @Override public Stream<BlockPos> getPositions(RandomSource random, BlockPos pos) { return Stream.generate(() -> pos).limit(count); }

    @Override public String toString() { return "CountPlacement[" + count + "]"; }
}
