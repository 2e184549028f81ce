// Stand-in for the game's class net.minecraft.world.damagesource.DamageTypes: the damage kinds the mod names (by their field ids) plus the host's own.
package net.minecraft.world.damagesource;

public final class DamageTypes {
    private DamageTypes() {}
    /** The nine kinds in the Kizil immunity list, each its own type; the host burns with f_268468_ (on fire) and drowns with f_268722_. */
    public static final DamageType f_268631_ = new DamageType("f_268631_"), f_268468_ = new DamageType("f_268468_"),
            f_268546_ = new DamageType("f_268546_"), f_268434_ = new DamageType("f_268434_"), f_268722_ = new DamageType("f_268722_"),
            f_268469_ = new DamageType("f_268469_"), f_268585_ = new DamageType("f_268585_"), f_268612_ = new DamageType("f_268612_"),
            f_268441_ = new DamageType("f_268441_");
    /** Host kinds: the plain source the mod's attacks use, a bolt, an explosion, and hits by players. */
    public static final DamageType GENERIC = new DamageType("generic"), LIGHTNING_BOLT = new DamageType("lightning_bolt"),
            PLAYER_ATTACK = new DamageType("player"),
            EXPLOSION = new DamageType("explosion");
}
