// Stand-in for the game's class net.minecraft.world.level.block.Block: a block kind with its default state, mining, drops and step hook.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    String name;

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    /** defaultBlockState. */
    public final BlockState m_49966_() { return defaultState; }

    /** Called when a living entity stands on this block (stepOn); nothing by default. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /** getDestroyProgress: share of the block mined per tick by the player's main-hand item (0: cannot be mined). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.m_60800_(level, pos);
        if (hardness < 0) return 0.0F;
        if (hardness == 0) return 1.0F;
        ItemStack tool = player.m_21205_();
        return tool.m_41720_().getDestroySpeed(tool, state) / hardness / 30.0F;
    }

    /** spawnAfterBreak: extra drops after the block was broken by a player; nothing by default. */
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {}

    /** popResource: drops the stack at the position (server only); the level records it in its drops list. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.m_5776_() && !stack.m_41619_()) level.popped(pos, stack);
    }

    /** Host: the item form of this block (air when none). */
    public Item asItem() { return BlockItem.byBlock(this); }

    @Override public String toString() {
        return "{" + (name != null ? "minecraft:" + name : String.valueOf(ForgeRegistries.BLOCKS.getKey(this))) + "}";
    }
}
