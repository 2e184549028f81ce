/*
 * Draws a short-lived beam of particles from the local player's eyes along their look direction.
 * activateLaser arms it with a tick budget and a thin or wide style. tickLaser is called once per
 * local player tick and spawns the whole beam again each tick until the budget runs out.
 */
package com.example.arcmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Renders Kızıl Adam's energy blast as a particle beam from the player's eyes.
 */
public class KizilLaserRenderer {

    /**
     * This state is static and shared across the client. A new activation while a beam is running
     * resets the count and style instead of stacking.
     */
    private static boolean laserActive = false;
    private static boolean thinMode = false;
    private static int laserTicks = 0;

    public static void activateLaser(boolean thin) {
        laserActive = true;
        thinMode = thin;
        laserTicks = 6; // 6 ticks = 0.3 seconds
    }

    public static void tickLaser() {
        if (!laserActive) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        AbstractClientPlayer player = mc.f_91074_;
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        // The beam is always 40 blocks long, straight ahead, with no hit test, so it passes
        // through blocks and entities.
        Vec3 end = eyePos.m_82549_(look.m_82490_(40.0));

        // Thin mode uses a tighter beam with smaller particles
        double spread = thinMode ? 0.05 : 0.15;
        float scale = thinMode ? 0.4f : 0.8f;

        // Red energy particles along the beam
        DustParticleOptions dust = new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), scale);

        // Draw particle beam from eye to end
        Vec3 direction = end.m_82546_(eyePos);
        double length = direction.m_82553_();
        Vec3 normalized = direction.m_82541_();

        double step = thinMode ? 0.3 : 0.5;
        // Particles are placed at fixed steps along the beam: 40 / 0.5 gives 80 points in wide
        // mode, and 40 / 0.3 gives about 134 in thin mode. Each point is jittered by up to half
        // the spread on each axis.
        for (double d = 0; d < length; d += step) {
            Vec3 point = eyePos.m_82549_(normalized.m_82490_(d));
            player.m_9236_().m_7106_(dust,
                point.f_82479_ + (Math.random() - 0.5) * spread,
                point.f_82480_ + (Math.random() - 0.5) * spread,
                point.f_82481_ + (Math.random() - 0.5) * spread,
                0, 0, 0);

            // About 30% of points get a second particle with its jitter cut to 0.3 of the spread,
            // which keeps it near the center line.
            if (Math.random() < 0.3) {
                player.m_9236_().m_7106_(ParticleTypes.f_123810_,
                    point.f_82479_ + (Math.random() - 0.5) * spread * 0.3,
                    point.f_82480_ + (Math.random() - 0.5) * spread * 0.3,
                    point.f_82481_ + (Math.random() - 0.5) * spread * 0.3,
                    0, 0, 0);
            }
        }

        // The count only goes down when a player exists, because the early return above skips it.
        // With a budget of 6, the beam is drawn on 6 ticks.
        laserTicks--;
        if (laserTicks <= 0) {
            laserActive = false;
        }
    }
}
