/*
 * Toggles a mode that calls m_6842_(true) on the player, and m_6842_(false) when turned off,
 * showing a message each time. While the mode is on, onTick re-applies m_6842_(true) on every tick
 * where m_5776_() is false. On ticks where it is true, onTick spawns two small particles around
 * the player.
 */
package com.example.arcmod.abilities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InvisibilityMode {
    /**
     * One flag for all callers, not keyed by player: toggling for any player flips the state that
     * every onTick and isActive call sees.
     */
    private static boolean active = false;

    public static void toggle(Player player) {
        if (active) {
            deactivate(player);
        } else {
            activate(player);
        }
    }

    public static void activate(Player player) {
        active = true;
        player.m_6842_(true);
        player.m_5661_(
            Component.m_237113_("§aGörünmezlik Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        player.m_6842_(false);
        player.m_5661_(
            Component.m_237113_("§cGörünmezlik Kapandı"), true);
    }

    public static void onTick(Player player) {
        if (!active) return;

        // Server side: garanti et ki görünmez kalsın
        if (!player.m_9236_().m_5776_()) {
            // Re-applied on every tick rather than once, so if the value set by activate changes,
            // the next tick restores it.
            player.m_6842_(true);
        }

        // Client side: ince elektrik parıltısı
        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 2; i++) {
                double offsetX = (Math.random() - 0.5) * 0.4;
                double offsetY = Math.random() * 1.8;
                double offsetZ = (Math.random() - 0.5) * 0.4;
                player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    player.m_20185_() + offsetX,
                    player.m_20186_() + offsetY,
                    player.m_20189_() + offsetZ,
                    0, 0.02, 0);
            }
        }
    }

    public static boolean isActive() {
        return active;
    }
}
