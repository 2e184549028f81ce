// Stand-in for the game's class net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and the flat world use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    private Blocks() {}

    /** Air. */
    public static final Block f_50016_ = of("air", Properties.m_284310_().air());
    /** Bedrock: unbreakable, skipped by the Kizil block abilities. */
    public static final Block f_50752_ = of("bedrock", Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
    /** Ice: laid on water while running on it. */
    public static final Block f_50060_ = of("ice", Properties.m_284310_().strength(0.5F));
    /** Water: what the ice melts back to. */
    public static final Block f_49990_ = of("water", Properties.m_284310_().m_60913_(100.0F, 100.0F).fluid(Fluids.f_76193_));
    /** Host: lava, a fluid block. */
    public static final Block LAVA = of("lava", Properties.m_284310_().m_60913_(100.0F, 100.0F).fluid(Fluids.LAVA).m_60953_(s -> 15));
    /** Fire: set on the ground by code fire. */
    public static final Block f_50083_ = of("fire", Properties.m_284310_().noCollission().m_60953_(s -> 15));
    /** Diamond block (diamond chunk transformation). */
    public static final Block f_50090_ = of("diamond_block", Properties.m_284310_().m_60913_(5.0F, 6.0F));
    /** The block the Kizil transform ability turns its target into. */
    public static final Block f_50504_ = of("transformed_block", Properties.m_284310_().m_60913_(1.5F, 6.0F));
    /** Host: the flat world's layers. */
    public static final Block DIRT = of("dirt", Properties.m_284310_().strength(0.5F));
    public static final Block GRASS_BLOCK = of("grass_block", Properties.m_284310_().strength(0.6F));
    public static final Block STONE = of("stone", Properties.m_284310_().m_60913_(1.5F, 6.0F));

    private static Block of(String name, Properties p) {
        Block b = new Block(p);
        b.name = name;
        return b;
    }
}
