/*
 * Defines a projectile that, on an entity hit, deals 15 damage and calls m_20254_(5) on living
 * targets. On a block hit it places Blocks.f_50083_ over a 5 by 5 area around
 * result.m_82425_().m_7494_() wherever the checks allow. As with the blade, the owner is spared
 * only while KizilAdamAbilityManager.isFriendlyFire() is false. Every particle loop emits pairs of
 * one f_123744_ particle and one dust particle colored by the vector (1, 0, 0). Each hit path
 * calls m_146870_, and the tick does so once f_19797_ passes 60.
 */
package com.example.arcmod.entities;

import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.joml.Vector3f;

public class KodAtesi extends ThrowableProjectile {

    public KodAtesi(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public KodAtesi(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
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
            if (result.m_82443_() == this.m_19749_() && !KizilAdamAbilityManager.isFriendlyFire()) {
                this.m_146870_();
                return;
            }
            // Yakma - entity'yi yak
            result.m_82443_().m_6469_(this.m_269291_().m_269425_(), 15.0F);
            // Only LivingEntity targets get m_20254_(5); other entities still take the 15 damage.
            if (result.m_82443_() instanceof LivingEntity living) {
                living.m_20254_(5);
            }
            this.m_146870_();
        }
        if (this.m_9236_().m_5776_()) {
            // Each of the 20 iterations spawns two particles, so 40 appear per hit.
            for (int i = 0; i < 20; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    result.m_82443_().m_20185_() + (Math.random() - 0.5) * 1.0,
                    result.m_82443_().m_20186_() + Math.random() * result.m_82443_().m_20206_(),
                    result.m_82443_().m_20189_() + (Math.random() - 0.5) * 1.0,
                    (Math.random() - 0.5) * 0.3, Math.random() * 0.3, (Math.random() - 0.5) * 0.3);
                // Kirmizi kod parcaciklari
                this.m_9236_().m_7106_(new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                    result.m_82443_().m_20185_() + (Math.random() - 0.5) * 1.0,
                    result.m_82443_().m_20186_() + Math.random() * result.m_82443_().m_20206_(),
                    result.m_82443_().m_20189_() + (Math.random() - 0.5) * 1.0,
                    0, 0.02, 0);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().m_5776_()) {
            // Yere ates dusur
            BlockPos hitPos = result.m_82425_().m_7494_();
            // Yakin bloklari ates yap
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos firePos = hitPos.m_7918_(x, 0, z);
                    // A position is filled only when its own state passes m_60795_() and the state
                    // at firePos.m_7495_() passes m_60804_. Other positions are skipped, so uneven
                    // ground gets only part of the pattern.
                    if (this.m_9236_().m_8055_(firePos).m_60795_() && 
                        this.m_9236_().m_8055_(firePos.m_7495_()).m_60804_(this.m_9236_(), firePos.m_7495_())) {
                        this.m_9236_().m_46597_(firePos, Blocks.f_50083_.m_49966_());
                    }
                }
            }
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            // Six iterations of two particles each give 12 particles per tick, within 0.2 of the
            // projectile on each axis.
            for (int i = 0; i < 6; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    this.m_20185_() + (Math.random() - 0.5) * 0.4,
                    this.m_20186_() + (Math.random() - 0.5) * 0.4,
                    this.m_20189_() + (Math.random() - 0.5) * 0.4,
                    (Math.random() - 0.5) * 0.15, (Math.random() - 0.5) * 0.15, (Math.random() - 0.5) * 0.15);
                this.m_9236_().m_7106_(new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                    this.m_20185_() + (Math.random() - 0.5) * 0.4,
                    this.m_20186_() + (Math.random() - 0.5) * 0.4,
                    this.m_20189_() + (Math.random() - 0.5) * 0.4,
                    0, 0.02, 0);
            }
        }
        // m_146870_ is called here even if nothing was hit.
        if (this.f_19797_ > 60) {
            this.m_146870_();
        }
    }
}
