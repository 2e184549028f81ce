// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.PlacementModifier: one step of a feature's placement.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
