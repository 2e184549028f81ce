/*
 * Keeps one on/off flag for the light ability and, while it is on, runs a per-tick pass for the
 * given player. Where m_5776_() is false, it gives every living entity within 20 blocks of the
 * caster's box one effect, skipping players that pass isKizil. Where it is true, it spawns six
 * rising particles over the same area. toggle flips the flag through activate or deactivate, which
 * also send status messages.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.capabilities.ModCapabilities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Kızıl Adam — Işık Manipülasyonu (Light Manipulation)
 *
 * Düşmanlar görüş kaybı yaşar.
 * 20 blok yarıçap
 */
public class KizilLightManipulation {

    /**
     * Static, so one flag is shared by every player this class is called for.
     */
    private static boolean active = false;
    private static final int RADIUS = 20;

    public static boolean isActive() { return active; }

    public static void toggle(Player player) {
        if (active) deactivate(player);
        else activate(player);
    }

    public static void activate(Player player) {
        active = true;
        player.m_5661_(Component.m_237113_("§aKızıl Işık Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        player.m_5661_(Component.m_237113_("§cKızıl Işık Kapandı"), true);
    }

    public static void onTick(Player player) {
        if (!active) return;

        // There is no tick gate here: the 30-tick effect at amplifier 2 is renewed on every server
        // tick while the flag is on.
        if (!player.m_9236_().m_5776_()) {
            // Çevredeki düşmanlara görüş kaybı efekti
            List<LivingEntity> entities = player.m_9236_().m_6443_(LivingEntity.class,
                    player.m_20191_().m_82400_(RADIUS),
                    e -> e.m_6084_()
                            && (KizilAdamAbilityManager.isFriendlyFire() || e != player));

            for (LivingEntity entity : entities) {
                // The isKizil test comes after the query, so with friendly fire on, a Kizil caster
                // is still skipped.
                if (entity instanceof Player p && isKizil(p)) continue;

                // Görüş kaybı etkisi
                entity.m_7292_(new MobEffectInstance(
                        MobEffects.f_19610_,
                        30, 2, false, false));
            }
        }

        // Parçacıklar
        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 6; i++) {
                double ox = (Math.random() - 0.5) * RADIUS * 2;
                double oz = (Math.random() - 0.5) * RADIUS * 2;
                double oy = Math.random() * 4;
                player.m_9236_().m_7106_(ParticleTypes.f_123810_,
                        player.m_20185_() + ox,
                        player.m_20186_() + oy,
                        player.m_20189_() + oz,
                        0, 0.1, 0);
            }
        }
    }

    private static boolean isKizil(Player player) {
        return ModCapabilities.get(player).isKizilAdam();
    }
}
