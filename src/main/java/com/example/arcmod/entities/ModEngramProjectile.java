/*
 * Defines a projectile whose entity hit applies two mob effects and damage to a living target. An
 * explosive flag lengthens the effects, raises the damage and spreads milder effects to nearby
 * entities. On an entity hit that area is the target's bounding box grown by 5. On a block hit
 * only the explosive version acts, over a box reaching 4 blocks each way from the projectile. The
 * flag is stored under Explosive, and particles appear only in the tick, not on impact.
 */
package com.example.arcmod.entities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ModEngramProjectile extends ThrowableProjectile {
    
    private boolean explosive = false;
    
    public ModEngramProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public ModEngramProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    public void setExplosive(boolean explosive) {
        this.explosive = explosive;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected float m_7139_() {
        return 0.02F;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        
        if (!this.m_9236_().m_5776_()) {
            if (result.m_82443_() == this.m_19749_()) {
                this.m_146870_();
                return;
            }
            
            // Engram effect: heavy slowness plus a second debuff
            if (result.m_82443_() instanceof LivingEntity living) {
                // Effect durations are in ticks, so the explosive 400 is twice the plain 200, and
                // both effects on the direct target share that value.
                int duration = explosive ? 400 : 200;
                int slowLevel = 255; // max slow
                
                // The arguments are effect, duration, amplifier, ambient false and visible true;
                // the direct target gets amplifier 255 on f_19597_ and 0 on f_19610_.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, slowLevel, false, true));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0, false, true));
                
                // Small damage
                living.m_6469_(this.m_269291_().m_269425_(), explosive ? 15.0F : 8.0F);
                
                if (explosive) {
                    // AOE slow effect
                    living.m_20254_(5);
                    
                    Entity owner = this.m_19749_();
                    // The area grows the target's bounding box by 5 on every side, so it is
                    // centered on the target, not on the projectile as in the block-hit case.
                    double range = 5.0;
                    AABB area = living.m_20191_().m_82400_(range);
                    
                    List<LivingEntity> nearby = this.m_9236_().m_6443_(
                        LivingEntity.class,
                        area,
                        e -> e != living && e.m_6084_() && e != owner
                    );
                    
                    // Bystanders get less than the target: f_19597_ for 200 ticks at amplifier
                    // 128, f_19610_ for 100 ticks, and 6 damage. The filter leaves out the target,
                    // the owner and entities failing m_6084_().
                    for (LivingEntity entity : nearby) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 128, false, true));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, true));
                        entity.m_6469_(this.m_269291_().m_269425_(), 6.0F);
                    }
                }
            }
            
            // Reached for any entity other than the owner, including non-living ones, which
            // receive nothing before m_146870_ is called.
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        
        if (!this.m_9236_().m_5776_()) {
            // A plain engram hitting a block applies nothing and only calls m_146870_.
            if (explosive) {
                Entity owner = this.m_19749_();
                // The box is built from the projectile's position with a reach of 4. A projectile
                // at (0, 64, 0) covers -4 to 4 on x and z and 60 to 68 on y, which is smaller than
                // the entity-hit area.
                AABB blastBox = new AABB(
                    this.m_20185_() - 4, this.m_20186_() - 4, this.m_20189_() - 4,
                    this.m_20185_() + 4, this.m_20186_() + 4, this.m_20189_() + 4
                );
                
                List<LivingEntity> nearby = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    blastBox,
                    e -> e.m_6084_() && e != owner
                );
                
                for (LivingEntity le : nearby) {
                    le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 128, false, true));
                    le.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, true));
                    le.m_6469_(this.m_269291_().m_269425_(), 6.0F);
                }
            }
            
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (this.m_9236_().m_5776_()) {
            // Ten f_123789_ particles per tick, within 0.2 on each axis, are the only particles
            // this projectile spawns.
            for (int i = 0; i < 10; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123789_,
                    this.m_20185_() + (Math.random() - 0.5) * 0.4,
                    this.m_20186_() + (Math.random() - 0.5) * 0.4,
                    this.m_20189_() + (Math.random() - 0.5) * 0.4,
                    (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1);
            }
        }
        
        // m_146870_ is called once f_19797_ passes 80 without a hit.
        if (this.f_19797_ > 80) {
            this.m_146870_();
        }
    }
    
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Uses the same Explosive key as the write below, so the flag survives save and load.
        this.explosive = tag.m_128471_("Explosive");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Explosive", this.explosive);
    }
}
