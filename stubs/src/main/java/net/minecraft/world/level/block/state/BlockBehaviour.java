// Stand-in for the game's class net.minecraft.world.level.block.state.BlockBehaviour: the settings every block is built from (Properties).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** Host: hardness (negative: unbreakable). */
    public float getDestroyTime() { return properties.destroyTime; }
    public float getExplosionResistance() { return properties.explosionResistance; }

    public static class Properties {
        float destroyTime, explosionResistance;
        MapColor mapColor = MapColor.NONE;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean hasCollision = true, isAir;
        Fluid fluid = Fluids.EMPTY;

        /** of: fresh default settings. */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor. */
        public Properties m_284180_(MapColor c) { mapColor = c; return this; }
        /** strength(destroy time, explosion resistance). */
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
        /** sound. */
        public Properties m_60918_(SoundType s) { soundType = s; return this; }
        /** lightLevel: light emitted per state. */
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties strength(float s) { return m_60913_(s, s); }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties air() { isAir = true; return noCollission(); }
        /** Host: the block is (filled with) this fluid. */
        public Properties fluid(Fluid f) { fluid = f; return noCollission(); }
    }
}
