// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.PlacedFeature: a configured feature with its placement steps.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class PlacedFeature {
    private final ConfiguredFeature<?, ?> feature;
    private final List<PlacementModifier> placement;

    public PlacedFeature(ConfiguredFeature<?, ?> feature, List<PlacementModifier> placement) { this.feature = feature; this.placement = List.copyOf(placement); }

    public ConfiguredFeature<?, ?> feature() { return feature; }
    public List<PlacementModifier> placement() { return placement; }

    /** Host: runs the steps in order from a chunk origin and lists where the feature would go. */
    public List<BlockPos> getPositions(RandomSource random, BlockPos origin) {
        Stream<BlockPos> s = Stream.of(origin);
        for (PlacementModifier m : placement) s = s.flatMap(p -> m.getPositions(random, p));
        return s.toList();
    }
}
