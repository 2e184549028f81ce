// Stand-in for the game's class net.minecraft.world.item.PickaxeItem: a tiered tool that digs like a pickaxe at its tier's speed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tiers tier, Item.Properties props) { super(tier, props); }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.PICKAXE_DIG; }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return m_43314_().getSpeed(); }
}
