// Stand-in for the game's class net.minecraft.world.damagesource.DamageSources: makes DamageSources of each kind.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    /** The plain source with no entity behind it (used by the mod's attacks). */
    public DamageSource m_269425_() { return source(DamageTypes.GENERIC); }
    public DamageSource source(DamageType t) { return new DamageSource(t); }
    public DamageSource source(DamageType t, Entity by) { return new DamageSource(t, by); }
    public DamageSource playerAttack(Player p) { return source(DamageTypes.PLAYER_ATTACK, p); }
}
