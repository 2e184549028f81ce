package com.example.arcmod.abilities.kizil;

import net.minecraft.world.entity.player.Player;

/**
 * Kızıl Adam'ın teknolojik kontrolü.
 * Şu an hiçbir etkisi yoktur; hiçbir zaman aktif değildir.
 */
public class KizilTechControl {

    /**
     * Every method here does nothing and isActive always returns false, so toggling changes
     * nothing.
     */
    public static boolean isActive() {
        return false;
    }

    public static void toggle(Player player) {
    }

    public static void activate(Player player) {}
    public static void deactivate(Player player) {}
    public static void onTick(Player player) {}
}
