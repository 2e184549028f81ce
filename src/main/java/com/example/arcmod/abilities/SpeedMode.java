package com.example.arcmod.abilities;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * The speed level is kept per player UUID, present while the mode is on, so a client and its own
 * server player share it in one game. The FOV flag belongs to the client's local player.
 */
public class SpeedMode {
    private static final Map<UUID, Integer> speedLevels = new ConcurrentHashMap<>();
    private static boolean fovWidened = false;
    private static final int MAX_SPEED = 200; // 200 seviye = çok hızlı
    private static final UUID SPEED_UUID = UUID.fromString("b1c2d3e4-5678-9abc-def0-112233445566");

    public static void activate(Player player) {
        speedLevels.put(player.m_20148_(), 1);
        applyModifier(player);
        player.m_5661_(Component.m_237113_("§aHız Açıldı"), true);
    }

    public static void deactivate(Player player) {
        removeModifier(player);
        // Reads 0 while inactive. activate resets it to 1, and increase/decrease do nothing
        // until then.
        speedLevels.remove(player.m_20148_());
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
        if (!isActive(player)) {
            if (fovWidened) resetFov(player);
            return;
        }
        int speedLevel = getSpeedLevel(player);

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
        if (!isActive(player)) return;
        int speedLevel = getSpeedLevel(player);
        // Keeps speedLevel within 1 to MAX_SPEED, showing a message every tenth level and at the
        // ends.
        if (speedLevel < MAX_SPEED) {
            speedLevels.put(player.m_20148_(), ++speedLevel);
            applyModifier(player);
            if (speedLevel % 10 == 0 || speedLevel == MAX_SPEED)
                player.m_5661_(Component.m_237113_("§eSeviye: " + speedLevel), true);
        }
    }

    public static void decreaseSpeed(Player player) {
        if (!isActive(player)) return;
        int speedLevel = getSpeedLevel(player);
        if (speedLevel > 1) {
            speedLevels.put(player.m_20148_(), --speedLevel);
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
        double mult = 1.0 + (getSpeedLevel(player) * 0.15); // Seviye 1 = %15, 200 = %3000 hız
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

    public static boolean isActive(Player player) { return speedLevels.containsKey(player.m_20148_()); }
    public static int getSpeedLevel(Player player) { return speedLevels.getOrDefault(player.m_20148_(), 0); }
    public static int getMaxSpeed() { return MAX_SPEED; }
}
