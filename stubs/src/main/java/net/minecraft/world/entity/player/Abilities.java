// Stand-in for the game's class net.minecraft.world.entity.player.Abilities: a player's flight permissions.
package net.minecraft.world.entity.player;

public class Abilities {
    /** flying / mayfly. */
    public boolean f_35935_, f_35936_;
}
