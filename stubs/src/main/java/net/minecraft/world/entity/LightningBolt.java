// Stand-in for the game's class net.minecraft.world.entity.LightningBolt: a bolt that hurts living entities beside it on its first tick and is then removed.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private float damage = 5f;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    /** Forge: the damage it deals. */
    public void setDamage(float d) { damage = d; }
    /** setVisualOnly: a visual bolt hurts nobody. */
    public void m_20874_(boolean b) { visualOnly = b; }

    @Override public void m_8119_() {
        if (f_19797_ == 0 && !visualOnly && !level.m_5776_()) {
            var box = new net.minecraft.world.phys.AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
            for (LivingEntity e : level.m_6443_(LivingEntity.class, box, LivingEntity::m_6084_))
                e.m_6469_(m_269291_().source(DamageTypes.LIGHTNING_BOLT, this), damage);
        }
        super.m_8119_();
        m_146870_();
    }
}
