/*
 * Defines a projectile that deals 8 damage on an entity hit, then passes a position to its owner's
 * m_6021_ and calls m_146870_. The position is the hit entity's coordinates, or the point from
 * result.m_82450_() on a block hit. Whether the owner is spared depends on
 * KizilAdamAbilityManager.isFriendlyFire(), which is read on every hit. Particles come only from
 * the m_5776_()-true branches, and the tick calls m_146870_ once f_19797_ passes 60.
 */
package com.example.arcmod.entities;

import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class KizilKodBlade extends ThrowableProjectile {

    public KizilKodBlade(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public KizilKodBlade(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().m_5776_()) {
            // When isFriendlyFire() returns true the owner is not skipped: it takes the 8 damage
            // and then receives its own coordinates through m_6021_ below.
            if (result.m_82443_() == this.m_19749_() && !KizilAdamAbilityManager.isFriendlyFire()) {
                this.m_146870_();
                return;
            }
            result.m_82443_().m_6469_(this.m_269291_().m_269425_(), 8.0F);
            // Ziplama - oyuncuyu hedefe gotur
            Entity owner = this.m_19749_();
            // m_19749_() can return null; the damage still lands, but no m_6021_ call is made.
            // Reading it into a local means the null check and the call use the same value.
            if (owner != null) {
                owner.m_6021_(result.m_82443_().m_20185_(), result.m_82443_().m_20186_(), result.m_82443_().m_20189_());
            }
            this.m_146870_();
        }
        if (this.m_9236_().m_5776_()) {
            // 15 particles within half a block of the hit entity on x and z, rising through its
            // m_20206_() height.
            for (int i = 0; i < 15; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123784_,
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
            // Ziplama - duvara ziplama
            Entity owner = this.m_19749_();
            if (owner != null) {
                // The target comes from the three fields of result.m_82450_() rather than from a
                // block position, so it can be a fractional point. With a null owner the
                // projectile only calls m_146870_.
                owner.m_6021_(result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_);
            }
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 4; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123784_,
                    this.m_20185_() + (Math.random() - 0.5) * 0.3,
                    this.m_20186_() + (Math.random() - 0.5) * 0.3,
                    this.m_20189_() + (Math.random() - 0.5) * 0.3,
                    (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1);
            }
        }
        // 60 ties with KodAtesi for the shortest limit among these projectiles.
        if (this.f_19797_ > 60) {
            this.m_146870_();
        }
    }
}
