// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.BiomeFilter: keeps positions whose biome allows the feature (the flat world has one biome, which allows it).
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    /** biome. */
    public static BiomeFilter m_191561_() { return INSTANCE; }

    @Override public Stream<BlockPos> getPositions(RandomSource random, BlockPos pos) { return Stream.of(pos); }

    @Override public String toString() { return "BiomeFilter"; }
}
