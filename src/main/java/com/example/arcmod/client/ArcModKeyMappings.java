/*
 * Creates four client key mappings for the mod's abilities, all in one category, and registers
 * them during the mod-bus key registration event. Other client code polls the static fields, which
 * stay null until that event has run.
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
public class ArcModKeyMappings {

    /**
     * These are public and mutable so other client code can read them, and each stays null before
     * registerKeyBindings assigns it.
     */
    public static KeyMapping SPEED_MODE_KEY;
    public static KeyMapping INVISIBILITY_KEY;
    public static KeyMapping ATTACK_SELECT_KEY;
    public static KeyMapping ELECTRIC_CLIMB_KEY;

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // The default keys are Z, X, V and B as GLFW key codes, and players can rebind them. The
        // first string is the translation key for the label, and the last is the shared category.
        SPEED_MODE_KEY = new KeyMapping(
                "key.arcmod.speed_mode",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_Z,
                "category.arcmod.abilities"
        );
        INVISIBILITY_KEY = new KeyMapping(
                "key.arcmod.invisibility",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_X,
                "category.arcmod.abilities"
        );
        ATTACK_SELECT_KEY = new KeyMapping(
                "key.arcmod.attack_select",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                "category.arcmod.abilities"
        );
        ELECTRIC_CLIMB_KEY = new KeyMapping(
                "key.arcmod.electric_climb",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_B,
                "category.arcmod.abilities"
        );

        // Constructing a mapping is not enough: each one has to be registered here to appear in
        // the controls screen and to be tracked by the game's input handling.
        event.register(SPEED_MODE_KEY);
        event.register(INVISIBILITY_KEY);
        event.register(ATTACK_SELECT_KEY);
        event.register(ELECTRIC_CLIMB_KEY);
    }
}
