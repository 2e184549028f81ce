// Stand-in for the game's class net.minecraft.world.item.UseAnim: the animation an item plays while being used.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT }
