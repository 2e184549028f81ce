/*
 * Handles the big explosion attack on the server only. It traces the player's view up to 50 blocks
 * and sets off a block-breaking explosion at the hit point. It then, separately, deals fixed
 * damage and fire to living entities in a cube around that point. The friendly-fire flag from
 * KizilAdamAbilityManager decides whether the caster is hit, and the player gets a cooldown on
 * Items.f_42127_ and a status message.
 */
package com.example.arcmod.abilities.kizil;

import java.util.List;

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

public class KizilBigExplosion {

    private static final double EXPLOSION_RADIUS = 10.0;
    private static final float DAMAGE = 30.0f;

    public static void fire(Player player) {
        Level level = player.m_9236_();
        // Returning on the client also makes the ServerLevel cast below valid.
        if (level.m_5776_()) return;

        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(50.0));

        ClipContext ctx = new ClipContext(eyePos, end,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
        // Fluids are ignored and block outlines stop the ray; if no block is hit, the location is
        // the ray's end 50 blocks out, so the blast happens in the air.
        BlockHitResult result = level.m_45547_(ctx);
        Vec3 targetPos = result.m_82450_();

        ServerLevel serverLevel = (ServerLevel) level;

        // Big explosion particles
        serverLevel.m_8767_(ParticleTypes.f_123812_,
            targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_,
            5, 2.0, 2.0, 2.0, 0.1);
        serverLevel.m_8767_(ParticleTypes.f_123755_,
            targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_,
            40, 3.0, 3.0, 3.0, 0.05);
        serverLevel.m_8767_(ParticleTypes.f_123744_,
            targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_,
            30, 3.0, 2.0, 3.0, 0.1);

        // Create actual explosion
        level.m_254849_(null, targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_,
                6.0f, Level.ExplosionInteraction.TNT);

        // AoE damage
        AABB aoeBox = new AABB(
            targetPos.f_82479_ - EXPLOSION_RADIUS,
            targetPos.f_82480_ - EXPLOSION_RADIUS,
            targetPos.f_82481_ - EXPLOSION_RADIUS,
            targetPos.f_82479_ + EXPLOSION_RADIUS,
            targetPos.f_82480_ + EXPLOSION_RADIUS,
            targetPos.f_82481_ + EXPLOSION_RADIUS
        );

        // The box is a 20-block cube, not a sphere, so entities near its corners, about 17 blocks
        // from the center, are hit too; the caster is skipped unless friendly fire is on.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, aoeBox,
            entity -> entity.m_6084_() && 
                     (KizilAdamAbilityManager.isFriendlyFire() || entity != player));

        for (LivingEntity target : targets) {
            // These 30 points come on top of whatever the explosion itself dealt, so a target near
            // the center is hit by both.
            target.m_6469_(player.m_269291_().m_269425_(), DAMAGE);
            target.m_20254_(4);
        }

        // The 50-tick cooldown is set only on the server, since the method returns early on the
        // client.
        player.m_36335_().m_41524_(Items.f_42127_, 50);
        player.m_5661_(
            Component.m_237113_("§c§lKizil Buyuk Patlama!"),
            true
        );
    }
}
