// Stand-in for the game's class net.minecraft.world.entity.EquipmentSlot: the hand and armor slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, CHEST }
