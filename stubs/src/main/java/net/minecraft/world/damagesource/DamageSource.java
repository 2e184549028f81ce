// Stand-in for the game's class net.minecraft.world.damagesource.DamageSource: one instance of damage: its type and the entities behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity direct, causing;

    public DamageSource(DamageType type) { this(type, null, null); }
    public DamageSource(DamageType type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(DamageType type, @Nullable Entity direct, @Nullable Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }

    /** Host: an explosion's damage, caused by the entity that set it off (if any). */
    public static DamageSource explosion(@Nullable Entity by) { return new DamageSource(DamageTypes.EXPLOSION, by); }

    /** is: whether this damage is of that type. */
    public boolean m_276093_(DamageType t) { return type == t; }
    /** getEntity: the entity responsible (null for none). */
    @Nullable public Entity m_7640_() { return causing; }
    public DamageType type() { return type; }
    @Override public String toString() { return "DamageSource(" + type + (causing != null ? " by " + causing : "") + ")"; }
}
