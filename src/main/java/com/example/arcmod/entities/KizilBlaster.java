/*
 * Defines a projectile that, in the branch where m_5776_() is false, deals 25 damage to an entity
 * it hits and calls m_146870_ on any entity or block hit; the other branch only spawns particles.
 * Both constructors call m_20242_(true), m_7139_ returns 0, and each tick calls m_146870_ once
 * f_19797_ passes 80.
 */
package com.example.arcmod.entities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class KizilBlaster extends ThrowableProjectile {

    public KizilBlaster(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public KizilBlaster(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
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
            // A hit on the entity returned by m_19749_() calls m_146870_ without damage. This
            // check sits only in the m_5776_()-false branch, so the particle burst below still
            // plays for such a hit in the other branch.
            if (result.m_82443_() == this.m_19749_()) {
                this.m_146870_();
                return;
            }
            // Değen kişinin canını al - yüksek hasar
            result.m_82443_().m_6469_(this.m_269291_().m_269425_(), 25.0F);
            this.m_146870_();
        }
        if (this.m_9236_().m_5776_()) {
            // 25 particles spread over a square 1.5 blocks wide around the hit entity, with x
            // offsets from -0.75 to 0.75, and rise from its m_20186_() by a random share of
            // m_20206_().
            for (int i = 0; i < 25; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    result.m_82443_().m_20185_() + (Math.random() - 0.5) * 1.5,
                    result.m_82443_().m_20186_() + Math.random() * result.m_82443_().m_20206_(),
                    result.m_82443_().m_20189_() + (Math.random() - 0.5) * 1.5,
                    (Math.random() - 0.5) * 0.5, Math.random() * 0.5, (Math.random() - 0.5) * 0.5);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().m_5776_()) {
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 8; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    this.m_20185_() + (Math.random() - 0.5) * 0.5,
                    this.m_20186_() + (Math.random() - 0.5) * 0.5,
                    this.m_20189_() + (Math.random() - 0.5) * 0.5,
                    (Math.random() - 0.5) * 0.2, (Math.random() - 0.5) * 0.2, (Math.random() - 0.5) * 0.2);
            }
        }
        // The test is strictly greater than 80, so m_146870_ is first called when f_19797_ reaches
        // 81.
        if (this.f_19797_ > 80) {
            this.m_146870_();
        }
    }
}
