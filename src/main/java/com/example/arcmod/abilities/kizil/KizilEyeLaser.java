/*
 * Fires a 40-block beam along the look vector in one of two modes. When level.m_5776_() is true,
 * it only calls KizilLaserRenderer.activateLaser and spawns dust and particles along the beam.
 * Otherwise it finds living entities in a box around the beam, keeps those inside a cone set by
 * the mode, applies m_6469_ damage and m_20254_(3) to them, and sends a status message. No
 * cooldown is read or set here.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.client.KizilLaserRenderer;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class KizilEyeLaser {
    private static final double BEAM_RANGE = 40.0;

    public static void fire(Player player, boolean thinMode) {
        Level level = player.m_9236_();
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(BEAM_RANGE));

        // Calculate beam width and damage based on mode
        double width = thinMode ? 0.3 : 3.0;
        float damage = thinMode ? 8.0F : 15.0F;

        if (level.m_5776_()) {
            // Client: notify renderer
            KizilLaserRenderer.activateLaser(thinMode);
            // Spawn particles for visual feedback
            renderBeamParticles(level, eyePos, end, thinMode);
        } else {
            // Server: apply damage to entities along beam
            AABB beamBox = new AABB(eyePos, end).m_82400_(width);
            List<LivingEntity> entities = level.m_6443_(
                    LivingEntity.class,
                    beamBox,
                    e -> e.m_6084_() && (KizilAdamAbilityManager.isFriendlyFire() || e != player)
            );

            for (LivingEntity target : entities) {
                // Check if target is in beam direction
                Vec3 toTarget = target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0).m_82546_(eyePos);
                double dot = toTarget.m_82541_().m_82526_(look);
                // Both vectors have unit length, so dot is the cosine of the angle seen from the
                // eyes. 0.95 allows about 18° and 0.85 about 32°, so the cone widens with distance
                // while the box limits how far off the line a target can be.
                if (dot > (thinMode ? 0.95 : 0.85)) {
                    target.m_6469_(player.m_269291_().m_269425_(), damage);
                    target.m_20254_(3);
                }
            }

            if (thinMode) {
                player.m_5661_(Component.m_237113_("§4Kizil Ince Laser"), true);
            } else {
                player.m_5661_(Component.m_237113_("§c§lKizil Kalin Laser!"), true);
            }
        }
    }

    private static void renderBeamParticles(Level level, Vec3 start, Vec3 end, boolean thinMode) {
        Vec3 direction = end.m_82546_(start);
        double length = direction.m_82553_();
        Vec3 normalized = direction.m_82541_();

        // Better beam visualization with spread
        double spread = thinMode ? 0.1 : 0.3;
        float scale = thinMode ? 0.5F : 1.0F;

        DustParticleOptions dust = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), scale);

        // Spawn particles along the beam with less spacing for smoother appearance
        for (double d = 0; d < length; d += thinMode ? 0.1 : 0.2) {
            Vec3 point = start.m_82549_(normalized.m_82490_(d));
            level.m_7106_(dust, point.f_82479_ + (Math.random() - 0.5) * spread,
                    point.f_82480_ + (Math.random() - 0.5) * spread, point.f_82481_ + (Math.random() - 0.5) * spread, 0, 0, 0);
            // Add a second, tighter particle layer
            level.m_7106_(ParticleTypes.f_123810_, point.f_82479_ + (Math.random() - 0.5) * spread * 0.5,
                    point.f_82480_ + (Math.random() - 0.5) * spread * 0.5,
                    point.f_82481_ + (Math.random() - 0.5) * spread * 0.5, 0, 0, 0);
        }
    }
}
