/*
 * Keeps one on/off flag for an attack bonus. While it is on, a +20 ADDITION modifier sits on the
 * player's Attributes.f_22281_ instance under DAMAGE_UUID, changed only where m_5776_() is false.
 * activate adds the modifier and deactivate removes it. onTick puts it back every server tick;
 * where m_5776_() is true, it spawns two particles offset by half of the x and z of the player's
 * m_20154_() vector, 0.8 above m_20186_().
 */
package com.example.arcmod.abilities.kizil;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Kızıl Adam — Kızıl Silah
 * Oyuncunun saldırı hasarını sürekli artırır (+20 hasar).
 * Toggle ile açılır/kapanır.
 */
public class KizilRedWeapon {

    /**
     * Static, so one flag is shared by every player this class is called for.
     */
    private static boolean active = false;
    /**
     * applyModifier and removeModifier find the same modifier only through this fixed UUID. It
     * differs from KizilGiantForm's attack UUID, so the two bonuses add up on one attribute.
     */
    private static final UUID DAMAGE_UUID = UUID.fromString("08b9c0d1-2345-6789-0123-eeff00112233");

    public static boolean isActive() { return active; }

    public static void toggle(Player player) {
        if (active) {
            deactivate(player);
        } else {
            activate(player);
        }
    }

    public static void activate(Player player) {
        active = true;
        // The message is sent in both cases; only the attribute change is limited to m_5776_()
        // being false.
        if (!player.m_9236_().m_5776_()) {
            applyModifier(player);
        }
        player.m_5661_(Component.m_237113_("§aKızıl Silah Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        if (!player.m_9236_().m_5776_()) {
            removeModifier(player);
        }
        player.m_5661_(Component.m_237113_("§cKızıl Silah Kapandı"), true);
    }

    public static void onTick(Player player) {
        if (!active) return;

        if (!player.m_9236_().m_5776_()) {
            applyModifier(player);
        }

        // Kızıl parçacık efekti (sürekli)
        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 2; i++) {
                double handX = player.m_20185_() + player.m_20154_().f_82479_ * 0.5;
                double handZ = player.m_20189_() + player.m_20154_().f_82481_ * 0.5;
                double ox = (Math.random() - 0.5) * 0.3;
                double oz = (Math.random() - 0.5) * 0.3;
                player.m_9236_().m_7106_(ParticleTypes.f_123744_,
                        handX + ox, player.m_20186_() + 0.8, handZ + oz,
                        0, 0.03, 0);
            }
        }
    }

    private static void applyModifier(Player player) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22281_);
        // With no such attribute instance, the bonus is skipped without error.
        if (attr == null) return;
        // Removing by UUID before adding means that calling this each tick leaves one +20
        // modifier, not a growing stack of 20, 40, 60.
        attr.m_22120_(DAMAGE_UUID);
        attr.m_22125_(new AttributeModifier(DAMAGE_UUID, "kizil_red_damage", 20.0, AttributeModifier.Operation.ADDITION));
    }

    private static void removeModifier(Player player) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22281_);
        if (attr != null) {
            attr.m_22120_(DAMAGE_UUID);
        }
    }
}
