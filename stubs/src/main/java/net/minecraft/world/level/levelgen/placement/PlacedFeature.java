// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.PlacedFeature: a configured feature with its placement steps.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class PlacedFeature {
    private final ConfiguredFeature<?, ?> feature;
    private final List<PlacementModifier> placement;

    public PlacedFeature(ConfiguredFeature<?, ?> feature, List<PlacementModifier> placement) { this.feature = feature; this.placement = List.copyOf(placement); }

    public List<PlacementModifier> placement() { return placement; }
}
