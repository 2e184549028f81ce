// Stand-in for the game's class net.minecraft.world.item.TooltipFlag: whether tooltips show the advanced (F3+H) details.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean isAdvanced();

    TooltipFlag NORMAL = () -> false;
}
