/*
 * Ore block with two rules: a tool check that decides whether it can be broken, and a drop hook
 * that adds one extra item. m_5880_ gives zero unless isNetheritePickaxe accepts the held stack,
 * otherwise it defers to Block. m_213646_ runs Block's handling first and then, when
 * level.m_5776_() is false, spawns one KIZIL_FRAGMENT stack at the block's position.
 */
package com.example.arcmod.blocks;

import com.example.arcmod.items.ArcModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

public class KizilCevherBlock extends Block {

    public KizilCevherBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Netherite kazma kontrolu
        ItemStack tool = player.m_21205_();
        // Any stack that fails the check gets 0.0F; only a matching pickaxe reaches the superclass
        // value.
        if (!isNetheritePickaxe(tool)) {
            return 0.0F;
        }
        return super.m_5880_(state, player, level, pos);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level,
            BlockPos pos, ItemStack tool, boolean dropExperience) {
        // The superclass runs first, so the fragment is added after its handling, one stack per
        // call.
        super.m_213646_(state, level, pos, tool, dropExperience);
        if (!level.m_5776_()) {
            m_49840_(level, pos,
                    new ItemStack(ArcModItems.KIZIL_FRAGMENT.get()));
        }
    }

    /**
     * Both checks must pass: the stack must support PICKAXE_DIG, and its item must be a TieredItem
     * whose tier is exactly Tiers.NETHERITE. A diamond pickaxe or a non-tiered digging item
     * returns false.
     */
    private boolean isNetheritePickaxe(ItemStack stack) {
        if (!stack.canPerformAction(ToolActions.PICKAXE_DIG))
            return false;
        if (stack.m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_() == Tiers.NETHERITE;
        }
        return false;
    }
}
