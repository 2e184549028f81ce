// Stand-in for the game's class net.minecraft.world.item.Item: an item kind with its stack size, durability, food and use behaviour.
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item {
    private final int maxStackSize, maxDamage;
    @Nullable private final FoodProperties food;

    public Item(Properties props) {
        this.maxStackSize = props.maxStackSize;
        this.maxDamage = props.maxDamage;
        this.food = props.food;
    }

    /** getDefaultInstance: one stack of this item. */
    public ItemStack m_7968_() { return new ItemStack(this); }

    public boolean isEdible() { return food != null; }
    public int getMaxStackSize() { return maxStackSize; }

    /** finishUsingItem: called when using ends (eating done); food is consumed from the stack. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (isEdible()) stack.shrink(1);
        return stack;
    }

    /** getUseDuration in ticks (food: 32, else 0 = not usable over time). */
    public int m_8105_(ItemStack stack) { return isEdible() ? 32 : 0; }

    /** getUseAnimation. */
    public UseAnim m_6164_(ItemStack stack) { return isEdible() ? UseAnim.EAT : UseAnim.NONE; }

    /** appendHoverText: extra tooltip lines (none by default). */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** Forge: whether this item can do the given tool action (dig as pickaxe, ...). */
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }

    /** Host: mining speed multiplier against a block (1 = bare hand). */
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }

    @Override
    public String toString() { return Items.nameOf(this); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;

        /** food: makes the item edible. */
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
        public Properties stacksTo(int max) { this.maxStackSize = max; return this; }
        public Properties durability(int uses) { this.maxDamage = uses; this.maxStackSize = 1; return this; }
    }
}
