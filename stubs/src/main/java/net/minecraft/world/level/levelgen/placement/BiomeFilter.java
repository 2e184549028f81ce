// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.BiomeFilter: the placement step that checks the biome.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    /** biome. */
    public static BiomeFilter m_191561_() { return INSTANCE; }

    @Override public String toString() { return "BiomeFilter"; }
}
