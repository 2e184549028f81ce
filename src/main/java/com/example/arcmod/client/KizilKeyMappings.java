/*
 * Defines four client key mappings for the Kizil abilities under their own category and registers
 * them during the mod-bus key registration event. Other code reads the static fields, which stay
 * null until then.
 */
package com.example.arcmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KizilKeyMappings {

    /**
     * These are assigned only in registerKeyBindings, so reading them before that event yields
     * null.
     */
    public static KeyMapping FLIGHT_KEY;
    public static KeyMapping GIANT_FORM_KEY;
    public static KeyMapping KIZIL_ATTACK_SELECT_KEY;
    public static KeyMapping FRIENDLY_FIRE_KEY;

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // The defaults are J, K, G and U. The first string of each is its translation key and the
        // last is the controls-screen category.
        FLIGHT_KEY = new KeyMapping(
                "key.kizil.flight",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_J,
                "category.kizil.abilities"
        );
        GIANT_FORM_KEY = new KeyMapping(
                "key.kizil.giant_form",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_K,
                "category.kizil.abilities"
        );
        KIZIL_ATTACK_SELECT_KEY = new KeyMapping(
                "key.kizil.attack_select",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_G,
                "category.kizil.abilities"
        );
        FRIENDLY_FIRE_KEY = new KeyMapping(
                "key.kizil.friendly_fire",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_U,
                "category.kizil.abilities"
        );

        // Registering each binding here makes it rebindable and lets the game track its presses.
        event.register(FLIGHT_KEY);
        event.register(GIANT_FORM_KEY);
        event.register(KIZIL_ATTACK_SELECT_KEY);
        event.register(FRIENDLY_FIRE_KEY);
    }
}
