/*
 * Defines a projectile whose explosive flag, set per instance, chooses between a plain hit and an
 * area hit. A plain ball deals 12 to the entity it hits and does nothing on blocks. An explosive
 * ball deals 20 and, on entity and block hits alike, also deals 10 to each LivingEntity passing
 * the filter in a box reaching 5 blocks each way from the projectile. The flag is saved and loaded
 * with the entity's tag under Explosive, and m_7139_ returns 0.02 instead of the 0 used by the
 * Kizil projectiles.
 */
package com.example.arcmod.entities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ModElectricBallProjectile extends ThrowableProjectile {
    
    /**
     * Defaults to false, so a ball spawned without setExplosive takes the plain path.
     */
    private boolean explosive = false;
    
    public ModElectricBallProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public ModElectricBallProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    /**
     * Must be called before the ball hits anything, since both hit handlers read the field at
     * impact.
     */
    public void setExplosive(boolean explosive) {
        this.explosive = explosive;
    }

    @Override
    protected void m_8097_() {
        // No synced data needed
    }

    @Override
    protected float m_7139_() {
        return 0.02F;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        
        if (!this.m_9236_().m_5776_()) {
            // Don't hit owner
            if (result.m_82443_() == this.m_19749_()) {
                this.m_146870_();
                return;
            }
            
            // The direct target takes 20 or 12; the explosive area damage below is a separate,
            // additional call.
            float damage = explosive ? 20.0F : 12.0F;
            result.m_82443_().m_6469_(this.m_269291_().m_269425_(), damage);
            
            // Explosive version causes AOE
            if (explosive) {
                // The owner is read once into a local so the filter lambda can capture it; if it
                // is null, the e != owner test passes for everyone.
                Entity owner = this.m_19749_();
                // The box spans 10 blocks on each axis; a projectile at (0, 64, 0) covers x and z
                // from -5 to 5 and y from 59 to 69.
                AABB blastBox = new AABB(
                    this.m_20185_() - 5, this.m_20186_() - 5, this.m_20189_() - 5,
                    this.m_20185_() + 5, this.m_20186_() + 5, this.m_20189_() + 5
                );
                
                List<LivingEntity> nearby = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    blastBox,
                    e -> e.m_6084_() && e != owner
                );
                
                // The directly hit entity is not excluded by the filter, so if it lies in the box
                // and passes m_6084_() it takes this 10 as well as the 20.
                for (LivingEntity le : nearby) {
                    le.m_6469_(this.m_269291_().m_269425_(), 10.0F);
                }
            }
            
            this.m_146870_();
        }
        
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 20; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    result.m_82443_().m_20185_() + (Math.random() - 0.5) * 1.0,
                    result.m_82443_().m_20186_() + Math.random() * result.m_82443_().m_20206_(),
                    result.m_82443_().m_20189_() + (Math.random() - 0.5) * 1.0,
                    (Math.random() - 0.5) * 0.3, Math.random() * 0.3, (Math.random() - 0.5) * 0.3);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        
        if (!this.m_9236_().m_5776_()) {
            // A plain ball hitting a block deals no damage and only calls m_146870_.
            if (explosive) {
                Entity owner = this.m_19749_();
                AABB blastBox = new AABB(
                    this.m_20185_() - 5, this.m_20186_() - 5, this.m_20189_() - 5,
                    this.m_20185_() + 5, this.m_20186_() + 5, this.m_20189_() + 5
                );
                
                List<LivingEntity> nearby = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    blastBox,
                    e -> e.m_6084_() && e != owner
                );
                
                for (LivingEntity le : nearby) {
                    le.m_6469_(this.m_269291_().m_269425_(), 10.0F);
                }
            }
            
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (this.m_9236_().m_5776_()) {
            // Six particles per tick within 0.15 of the projectile.
            for (int i = 0; i < 6; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    this.m_20185_() + (Math.random() - 0.5) * 0.3,
                    this.m_20186_() + (Math.random() - 0.5) * 0.3,
                    this.m_20189_() + (Math.random() - 0.5) * 0.3,
                    (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1);
            }
        }
        
        // 100 is the longest limit among these projectiles.
        if (this.f_19797_ > 100) {
            this.m_146870_();
        }
    }
    
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reading and writing use the same Explosive key, so an explosive ball stays explosive
        // after the entity is saved and loaded.
        this.explosive = tag.m_128471_("Explosive");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Explosive", this.explosive);
    }
}
