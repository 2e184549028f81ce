/*
 * Fires an instant beam from m_146892_ along m_20154_, ending 30 units out. When m_5776_() is true
 * it only draws particles along the line and returns. Otherwise it damages living entities that
 * lie both inside a widened box and inside a narrow cone around the line, and passes 3 or 6 to
 * m_20254_ on each of them. In explosive mode it also passes sampled blocks along the line to
 * m_46961_. The explosive flag raises the damage, box width, cone angle and that m_20254_ value
 * together.
 */
package com.example.arcmod.abilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ElectricBeam {
    private static final double BEAM_RANGE = 30.0;
    private static final double BEAM_WIDTH = 0.5;

    public static void fire(Player player, boolean explosive) {
        Level level = player.m_9236_();
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(BEAM_RANGE));

        if (level.m_5776_()) {
            // Client: particle efekti
            renderBeamParticles(level, start, end);
            return;
        }

        // Server: hasar ver
        float damage = explosive ? 10f : 3f;
        double beamWidth = explosive ? 2.0 : BEAM_WIDTH;

        // Işın dikdörtgeni
        AABB beamBox = new AABB(start, end).m_82400_(beamWidth);
        // The box covers the whole rectangle from start to end, which for diagonal looks is far
        // wider than the beam, so the dot test below trims the hits down to a cone.
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, beamBox,
            e -> e != player && e.m_6084_());

        for (LivingEntity target : entities) {
            Vec3 toTarget = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(start);
            double dot = toTarget.m_82541_().m_82526_(look);
            // toTarget aims at the target's mid-height. With a unit look vector, dot is the cosine
            // of the angle off the beam, so 0.95 allows about 18 degrees and 0.85 about 32.
            // Example: a target 10 ahead and 2 to the side gives 10/√104 ≈ 0.98, which passes both
            // thresholds.
            if (dot > (explosive ? 0.85 : 0.95)) { // Daha geniş açı
                target.m_6469_(player.m_269291_().m_269425_(), damage);
                target.m_20254_(explosive ? 6 : 3);
            }
        }

        // Patlayıcı ise bloklara zarar
        if (explosive) {
            Vec3 direction = end.m_82546_(start).m_82541_();
            // Samples every 0.5 from 1 to 29.5, 58 points in all, so one block can be tested more
            // than once.
            for (double d = 1; d < BEAM_RANGE; d += 0.5) {
                Vec3 point = start.m_82549_(direction.m_82490_(d));
                // Math.floor is used instead of an int cast, because a cast truncates toward zero:
                // x = -0.5 must map to block -1, not 0.
                BlockPos pos = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_),
                    (int) Math.floor(point.f_82481_));
                BlockState state = level.m_8055_(pos);
                // Only blocks that fail m_60795_ and whose m_60800_ value lies in [0, 50) reach
                // m_46961_; negative values are skipped.
                if (!state.m_60795_() && state.m_60800_(level, pos) >= 0
                    && state.m_60800_(level, pos) < 50) {
                    level.m_46961_(pos, false);
                }
            }
            player.m_5661_(Component.m_237113_("§c§lPatlayici Elektrik Isini!"), true);
        } else {
            player.m_5661_(Component.m_237113_("§9Elektrik Isini"), true);
        }
    }

    /**
     * Işın boyunca partikül efekti oluşturur
     */
    private static void renderBeamParticles(Level level, Vec3 start, Vec3 end) {
        Vec3 direction = end.m_82546_(start);
        double length = direction.m_82553_();
        Vec3 normalized = direction.m_82541_();
        double step = 0.15; // Partiküller arası mesafe

        // With length 30 and step 0.15 this places about 200 points. Each point gets a jittered
        // f_175830_ particle and a tighter f_123810_ particle.
        for (double d = 0; d < length; d += step) {
            Vec3 point = start.m_82549_(normalized.m_82490_(d));

            // Ana enerji partikülleri (elektrik mavisi)
            double spread = 0.15;
            level.m_7106_(ParticleTypes.f_175830_,
                point.f_82479_ + (Math.random() - 0.5) * spread,
                point.f_82480_ + (Math.random() - 0.5) * spread,
                point.f_82481_ + (Math.random() - 0.5) * spread,
                (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1, (Math.random() - 0.5) * 0.1);

            // Beyaz çekirdek partikülleri
            level.m_7106_(ParticleTypes.f_123810_,
                point.f_82479_ + (Math.random() - 0.5) * spread * 0.5,
                point.f_82480_ + (Math.random() - 0.5) * spread * 0.5,
                point.f_82481_ + (Math.random() - 0.5) * spread * 0.5,
                0, 0, 0);

            // Ara sıra büyük kıvılcım
            if (d % 0.6 < step) {
                // d % 0.6 < step holds for about one point in four, so this third particle appears
                // roughly every 0.6 along the beam.
                level.m_7106_(ParticleTypes.f_123799_,
                    point.f_82479_ + (Math.random() - 0.5) * spread,
                    point.f_82480_ + (Math.random() - 0.5) * spread,
                    point.f_82481_ + (Math.random() - 0.5) * spread,
                    (Math.random() - 0.5) * 0.02, (Math.random() - 0.5) * 0.02, (Math.random() - 0.5) * 0.02);
            }
        }
    }
}
