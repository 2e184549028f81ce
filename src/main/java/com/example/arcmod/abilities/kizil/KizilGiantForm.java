/*
 * Tracks giant form per player UUID in a concurrent set. When m_5776_() is false it also adds
 * fixed-UUID attribute modifiers: +400 to f_22276_, +30 to f_22281_ and a 0.5 MULTIPLY_TOTAL on
 * f_22279_. onTick reapplies them on each tick and clamps m_21223_() to m_21233_(). deactivate
 * removes them by the same UUIDs and clamps again, and the fixed UUIDs let each removal find
 * exactly what was added.
 */
package com.example.arcmod.abilities.kizil;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Kizil Adam devasa formu.
 *
 * - Can: +400
 * - Hasar: +30
 * - Hiz: +%50
 */
public class KizilGiantForm {

    /**
     * The flag is kept per player UUID, so a client shares its own server player's flag in one
     * game. On the client, activate and deactivate only change it.
     */
    private static final Set<UUID> activePlayers = ConcurrentHashMap.newKeySet();
    private static final UUID SCALE_UUID = UUID.fromString("d4e5f6a7-8901-2345-6789-aabbccddeeff");
    private static final UUID HEALTH_UUID = UUID.fromString("e5f6a7b8-9012-3456-7890-bbccddeeff00");
    private static final UUID ATTACK_UUID = UUID.fromString("f6a7b8c9-0123-4567-8901-ccddeeff0011");
    private static final UUID SPEED_UUID = UUID.fromString("a7b8c9d0-1234-5678-9012-ddeeff001122");

    public static boolean isActive(Player player) { return activePlayers.contains(player.m_20148_()); }

    public static void toggle(Player player) {
        if (isActive(player)) {
            deactivate(player);
        } else {
            activate(player);
        }
    }

    public static void activate(Player player) {
        activePlayers.add(player.m_20148_());
        if (!player.m_9236_().m_5776_()) {
            applyModifiers(player);
        }
        player.m_5661_(Component.m_237113_("§aKızıl Dev Formu Açıldı"), true);
    }

    public static void deactivate(Player player) {
        activePlayers.remove(player.m_20148_());
        if (!player.m_9236_().m_5776_()) {
            removeModifiers(player);
        }
        player.m_5661_(Component.m_237113_("§cKızıl Dev Formu Kapandı"), true);
    }

    /**
     * Because the modifiers are reapplied every tick while active, they come back if anything
     * strips them, and the clamp keeps m_21223_() within m_21233_().
     */
    public static void onTick(Player player) {
        if (!isActive(player)) return;
        if (!player.m_9236_().m_5776_()) {
            applyModifiers(player);
            if (player.m_21223_() > player.m_21233_()) {
                player.m_21153_(player.m_21233_());
            }
        }
        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 4; i++) {
                double ox = (Math.random() - 0.5) * 1.0;
                double oz = (Math.random() - 0.5) * 1.0;
                player.m_9236_().m_7106_(ParticleTypes.f_123755_,
                    player.m_20185_() + ox, player.m_20186_() + Math.random() * 2.0, player.m_20189_() + oz,
                    0, 0.05, 0);
            }
        }
    }

    /**
     * Each modifier is removed by its UUID before being added, so repeated calls keep exactly one
     * copy per attribute instead of stacking. They are transient, so they are not saved with the
     * player, as the form itself is not.
     */
    private static void applyModifiers(Player player) {
        // Only clear the scale modifier; it is never re-added
        AttributeInstance scaleAttr = player.m_21051_(Attributes.f_22283_);
        if (scaleAttr != null) {
            scaleAttr.m_22120_(SCALE_UUID);
        }

        // Max health +400 (normal: 20 HP)
        AttributeInstance hpAttr = player.m_21051_(Attributes.f_22276_);
        if (hpAttr != null) {
            hpAttr.m_22120_(HEALTH_UUID);
            // ADDITION with the base of 20 noted above gives 20 + 400 = 420.
            hpAttr.m_22118_(new AttributeModifier(HEALTH_UUID,
                "kizil_giant_health", 400.0, AttributeModifier.Operation.ADDITION));
        }

        // Attack damage +30
        AttributeInstance atkAttr = player.m_21051_(Attributes.f_22281_);
        if (atkAttr != null) {
            atkAttr.m_22120_(ATTACK_UUID);
            atkAttr.m_22118_(new AttributeModifier(ATTACK_UUID,
                "kizil_giant_attack", 30.0, AttributeModifier.Operation.ADDITION));
        }

        // Speed +50%
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            speedAttr.m_22120_(SPEED_UUID);
            // MULTIPLY_TOTAL scales the final value by 1 + 0.5, so a total of 0.1 becomes 0.15.
            speedAttr.m_22118_(new AttributeModifier(SPEED_UUID,
                "kizil_giant_speed", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    /**
     * Removes only the three UUIDs that applyModifiers adds; SCALE_UUID is left untouched here.
     */
    private static void removeModifiers(Player player) {
        AttributeInstance hpAttr = player.m_21051_(Attributes.f_22276_);
        if (hpAttr != null) {
            hpAttr.m_22120_(HEALTH_UUID);
            // The clamp runs after the health modifier is removed: if m_21223_() was 300 and
            // m_21233_() drops from 420 to 20, it is set to 20.
            if (player.m_21223_() > player.m_21233_()) {
                player.m_21153_(player.m_21233_());
            }
        }
        AttributeInstance atkAttr = player.m_21051_(Attributes.f_22281_);
        if (atkAttr != null) {
            atkAttr.m_22120_(ATTACK_UUID);
        }
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            speedAttr.m_22120_(SPEED_UUID);
        }
    }
}
