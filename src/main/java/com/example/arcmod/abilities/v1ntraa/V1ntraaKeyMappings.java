/*
 * Creates the five ability key mappings on the client and registers them when the mod bus posts
 * the key-mapping registration event. V1ntraaAbilityManager's client tick polls these static
 * fields to send ability packets. The fields stay null until that event has fired, so nothing may
 * read them before registration.
 */
package com.example.arcmod.abilities.v1ntraa;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * The client dist setting limits this subscriber to the client, since key mappings are client-only
 * classes.
 */
@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class V1ntraaKeyMappings {

    // Y — yıldırım fırlat
    public static KeyMapping LIGHTNING_KEY;
    // P — ışınlanma
    public static KeyMapping TELEPORT_KEY;
    // O — telekinesis
    public static KeyMapping TELEKINESIS_KEY;
    // I — ucus (toggle)
    public static KeyMapping FLIGHT_KEY;
    // C — dev form
    public static KeyMapping GIANT_KEY;

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // These are the default keys, and players can rebind them. All five mappings share one
        // category.
        LIGHTNING_KEY = new KeyMapping("key.v1ntraa.lightning",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Y, "category.v1ntraa.abilities");

        TELEPORT_KEY = new KeyMapping("key.v1ntraa.teleport",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_P, "category.v1ntraa.abilities");

        TELEKINESIS_KEY = new KeyMapping("key.v1ntraa.telekinesis",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, "category.v1ntraa.abilities");

        FLIGHT_KEY = new KeyMapping("key.v1ntraa.flight",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_I, "category.v1ntraa.abilities");

        GIANT_KEY = new KeyMapping("key.v1ntraa.giant",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, "category.v1ntraa.abilities");

        event.register(LIGHTNING_KEY);
        event.register(TELEPORT_KEY);
        event.register(TELEKINESIS_KEY);
        event.register(FLIGHT_KEY);
        event.register(GIANT_KEY);
    }
}
