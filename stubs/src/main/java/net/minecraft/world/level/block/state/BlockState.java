// Stand-in for the game's class net.minecraft.world.level.block.state.BlockState: a block as placed in the world (one state per block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /** getBlock. */
    public Block m_60734_() { return block; }
    /** isAir. */
    public boolean m_60795_() { return block.properties.isAir; }
    /** is: whether this is a state of that block. */
    public boolean m_60713_(Block b) { return block == b; }
    /** getDestroySpeed: the block's hardness here (negative: cannot be broken). */
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.getDestroyTime(); }
    /** Whether the block is solid ground here (a full block that stops movement). */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return blocksMotion(); }
    /** Host: entities and rays are stopped by it (not air, fluid or fire). */
    public boolean blocksMotion() { return block.properties.hasCollision; }
    public FluidState getFluidState() { return block.properties.fluid.defaultFluidState(); }

    @Override public String toString() { return "BlockState" + block; }
}
