package com.example.arcmod.abilities;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * State is static and shared by every player passed in.
 */
public class SpeedMode {
    private static boolean active = false;
    private static int speedLevel = 1;
    private static boolean fovWidened = false;
    private static final int MAX_SPEED = 200; // 200 seviye = çok hızlı
    private static final UUID SPEED_UUID = UUID.fromString("b1c2d3e4-5678-9abc-def0-112233445566");

    public static void activate(Player player) {
        active = true;
        speedLevel = 1;
        applyModifier(player);
        player.m_5661_(Component.m_237113_("§aHız Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        removeModifier(player);
        // Left at 0 while inactive. activate resets it to 1, and increase/decrease do nothing
        // until then.
        speedLevel = 0;
        resetFov(player);
        player.m_5661_(Component.m_237113_("§cHız Kapandı"), true);
    }

    // FOV sıfırla
    private static void resetFov(Player player) {
        if (player.m_9236_().m_5776_()) {
            Minecraft mc = Minecraft.m_91087_();
            // Only the local player's FOV is changed. It is reset to 70, not to whatever the
            // option held before.
            if (mc.f_91074_ == player) {
                fovWidened = false;
                mc.f_91066_.m_231837_().m_231514_(70);
            }
        }
    }

    public static void onTick(Player player) {
        // The server turns the mode off (packet 0, handled a tick or more after Z), so the client
        // resets the FOV on its first tick that sees the mode off.
        if (!active) {
            if (fovWidened) resetFov(player);
            return;
        }

        // Server: garanti et
        if (!player.m_9236_().m_5776_()) {
            applyModifier(player);
        }

        // Client-side: partikül + FOV genişletme
        if (player.m_9236_().m_5776_()) {
            // Integer division: 2 particles at level 1, up to 12 at level 200.
            int particleCount = 2 + speedLevel / 20;
            for (int i = 0; i < particleCount; i++) {
                double ox = (Math.random()-0.5)*0.5;
                double oz = (Math.random()-0.5)*0.5;
                player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    player.m_20185_()+ox, player.m_20186_()+Math.random()*1.8, player.m_20189_()+oz,
                    0, 0.05, 0);
            }

            // FOV genişletme
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == player) {
                // 0.15 per level, truncated: level 100 gives 85. The 90 cap is reached from level
                // 134.
                int fov = 70 + (int)(speedLevel * 0.15);
                fovWidened = true;
                mc.f_91066_.m_231837_().m_231514_(Math.min(fov, 90));
            }
        }
    }

    public static void increaseSpeed(Player player) {
        if (!active) return;
        // Keeps speedLevel within 1 to MAX_SPEED, showing a message every tenth level and at the
        // ends.
        if (speedLevel < MAX_SPEED) {
            speedLevel++;
            applyModifier(player);
            if (speedLevel % 10 == 0 || speedLevel == MAX_SPEED)
                player.m_5661_(Component.m_237113_("§eSeviye: " + speedLevel), true);
        }
    }

    public static void decreaseSpeed(Player player) {
        if (!active) return;
        if (speedLevel > 1) {
            speedLevel--;
            applyModifier(player);
            if (speedLevel % 10 == 0 || speedLevel == 1)
                player.m_5661_(Component.m_237113_("§eSeviye: " + speedLevel), true);
        }
    }

    private static void applyModifier(Player player) {
        // Attributes change only when m_5776_() is false; calls on the other side do nothing.
        if (player.m_9236_().m_5776_()) return;
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;

        // Önceki modifier'ı kaldır
        attr.m_22120_(SPEED_UUID);

        // Yeni modifier ekle (MULTIPLY_TOTAL ile hız çarpanı)
        double mult = 1.0 + (speedLevel * 0.15); // Seviye 1 = %15, 200 = %3000 hız
        // Removing by the fixed UUID first means calling this every tick never stacks modifiers.
        // Amount 0.15·level with MULTIPLY_TOTAL: level 1 gives ×1.15, level 200 gives ×31.
        attr.m_22125_(new AttributeModifier(SPEED_UUID, "arc_speed",
            mult - 1.0,
            AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    private static void removeModifier(Player player) {
        if (player.m_9236_().m_5776_()) return;
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr != null) attr.m_22120_(SPEED_UUID);
    }

    public static boolean isActive() { return active; }
    public static int getSpeedLevel() { return speedLevel; }
    public static int getMaxSpeed() { return MAX_SPEED; }
}
