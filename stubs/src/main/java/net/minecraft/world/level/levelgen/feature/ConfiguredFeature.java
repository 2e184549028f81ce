// Stand-in for the game's class net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a feature with its settings (here a name and a config object).
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
    private final FC config;

    public ConfiguredFeature(F feature, FC config) { this.config = config; }
}
