// Stand-in for the game's class net.minecraft.world.entity.Mob: a living entity with a target, a no-AI flag and persistence.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean noAi, persistent;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** getTarget / setTarget. */
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity t) { target = t; }
    /** setNoAi. */
    public void m_21557_(boolean b) { noAi = b; }
    /** setPersistenceRequired. */
    public void m_21530_() { persistent = true; }
    /** A mob with AI turns on whoever hurt it. */
    @Override protected void onHurtBy(LivingEntity by) { if (!noAi) m_6710_(by); }
    @Override public void m_8119_() { super.m_8119_(); if (target != null && !target.m_6084_()) target = null; }
}
