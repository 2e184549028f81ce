/*
 * Keeps one on/off flag for the glitch ability and, while it is on, runs a per-tick pass for the
 * given player. Where m_5776_() is false, it gives nearby players that fail isKizil three effects
 * every twentieth tick. Where it is true, it spawns five particles per tick within 15 blocks on x
 * and z. toggle flips the flag through activate or deactivate, and each of those also sends a
 * status message.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.particles.ModParticles;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Kızıl Adam — Glitch (Bozulma)
 * Çevresindeki oyunculara yavaşlık, mide bulantısı ve körlük efektleri verir.
 *
 * 15 yarıçap alanda efekt, sürekli
 */
public class KizilGlitch {

    /**
     * Static, so one flag serves every player: turning it on for one player runs the pass for any
     * player that onTick is called with.
     */
    private static boolean active = false;
    private static final int RADIUS = 15;

    public static boolean isActive() { return active; }

    public static void toggle(Player player) {
        if (active) deactivate(player);
        else activate(player);
    }

    public static void activate(Player player) {
        active = true;
        player.m_5661_(Component.m_237113_("§aKızıl Glitch Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        player.m_5661_(Component.m_237113_("§cKızıl Glitch Kapandı"), true);
    }

    public static void onTick(Player player) {
        if (!active) return;

        if (!player.m_9236_().m_5776_() && player.m_9236_() instanceof ServerLevel) {
            // Her 20 tickte bir; Kızıl oyuncular hariç
            if (player.f_19797_ % 20 != 0) return;

            // The caster is left out unless friendly fire is on, and any player passing isKizil is
            // left out either way.
            List<Entity> nearby = player.m_9236_().m_6443_(Entity.class, player.m_20191_().m_82400_(RADIUS),
                    e -> e instanceof Player p
                            && (KizilAdamAbilityManager.isFriendlyFire() || p != player)
                            && !isKizil(p));

            for (Entity e : nearby) {
                if (e instanceof Player target) {
                    // Each effect lasts 60 ticks and is renewed every 20, so a target that stays
                    // in range keeps it without gaps.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false));
                }
            }
        }

        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 5; i++) {
                double ox = (Math.random() - 0.5) * RADIUS * 2;
                double oz = (Math.random() - 0.5) * RADIUS * 2;
                player.m_9236_().m_7106_(ModParticles.GLITCH.get(),
                        player.m_20185_() + ox,
                        player.m_20186_() + Math.random() * 3,
                        player.m_20189_() + oz,
                        0, 0, 0);
            }
        }
    }

    private static boolean isKizil(Player player) {
        return ModCapabilities.get(player).isKizilAdam();
    }
}
