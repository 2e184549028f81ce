/*
 * Fires a one-shot strike where m_5776_() is false. A 50-block ray from the player's eyes along
 * its look picks a point, and server particles draw a column from y = 300 down to it. Every living
 * entity in a cube reaching 10 blocks from the point takes 50 damage and m_20254_(5). An explosion
 * of size 4.0 follows at the point, and the shared Items.f_42127_ key gets a 40-tick cooldown.
 */
package com.example.arcmod.abilities.kizil;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Kızıl Adam — Satellite Beam (Uydu Işını)
 *
 * Gökyüzünden devasa kırmızı lazer fırlatır.
 * Büyük bir bölgeyi (10 blok AOE) yok eder.
 * Oyuncu raycast ile nereye baktığını belirler.
 *
 * 40 tick cooldown
 */
public class KizilSatelliteBeam {

    private static final int COOLDOWN_TICKS = 40;
    private static final double AOE_RADIUS = 10.0;
    private static final float DAMAGE = 50.0f;
    private static final double BEAM_HEIGHT = 300.0;

    public static void fire(Player player) {
        Level level = player.m_9236_();

        // Returning early here is what makes the ServerLevel cast below hold.
        if (level.m_5776_()) return;

        // Raycast — oyuncunun baktığı blok
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(50.0));

        ClipContext ctx = new ClipContext(eyePos, end,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
        BlockHitResult result = level.m_45547_(ctx);

        // The clip result's location lies on the ray, at most 50 blocks from the eyes.
        Vec3 targetPos = result.m_82450_();
        double groundX = targetPos.f_82479_;
        double groundY = targetPos.f_82480_;
        double groundZ = targetPos.f_82481_;

        ServerLevel serverLevel = (ServerLevel) level;

        // Gökyüzünden ışın efektleri (aşağı doğru yayılan sütun)
        DustParticleOptions beamDust = new DustParticleOptions(
                new Vector3f(1.0f, 0.0f, 0.0f), 2.0f);

        // Işık sütunu — gökyüzünden hedefe
        for (double y = BEAM_HEIGHT; y >= groundY; y -= 2.0) {
            // Steps down by 2 from y = 300 with 3 particles per step. A ground point at y = 64
            // gives 119 steps (300, 298, ..., 64); a point above 300 gives none.
            serverLevel.m_8767_(beamDust, groundX, y, groundZ, 3, 0.1, 0.0, 0.1, 0.0);
        }

        // Merkez sütun
        serverLevel.m_8767_(beamDust, groundX, (BEAM_HEIGHT + groundY) / 2.0, groundZ,
                120, 0.5, (BEAM_HEIGHT - groundY) * 0.5, 0.5, 0.0);

        // Hedef patlama efekti
        serverLevel.m_8767_(ParticleTypes.f_123755_, groundX, groundY, groundZ,
                60, 2.0, 1.0, 2.0, 0.05);

        serverLevel.m_8767_(ParticleTypes.f_123812_, groundX, groundY, groundZ,
                5, 1.0, 1.0, 1.0, 0.1);

        // AOE hasar — 10 blok yarıçapında düşmanlara
        AABB aoeBox = new AABB(
                groundX - AOE_RADIUS, groundY - AOE_RADIUS, groundZ - AOE_RADIUS,
                groundX + AOE_RADIUS, groundY + AOE_RADIUS, groundZ + AOE_RADIUS);

        // The cube spans 20 blocks per side, so its corners reach about 17 blocks from the point;
        // the caster is included only with friendly fire on.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, aoeBox,
                entity -> entity.m_6084_()
                        && (KizilAdamAbilityManager.isFriendlyFire() || entity != player));

        // Damage is dealt before the explosion, so a target inside both takes the 50 first and
        // then the blast.
        for (LivingEntity target : targets) {
            target.m_6469_(player.m_269291_().m_269425_(), DAMAGE);
            target.m_20254_(5);
        }

        // Patlama — güçlü
        level.m_254849_(null, groundX, groundY, groundZ, 4.0f, Level.ExplosionInteraction.TNT);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§c§lKizil Uydu Isini!"), true);
    }
}
