/*
 * Client-side Forge bus handlers that hide the first-person hand and arm while InvisibilityMode
 * reports active. Two static helpers test the chest slot and attach a custom body layer to a
 * player renderer.
 */
package com.example.arcmod.client;

import com.example.arcmod.abilities.InvisibilityMode;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SkinHandler {

    // Göğüs slotundaki eşya kontrolü
    public static boolean isWearingArcChest(Player player) {
        // The item comparison uses ==, so any item other than this one Items constant gives false,
        // including other chest pieces.
        return player.m_6844_(EquipmentSlot.CHEST).m_41720_()
               == Items.f_42127_;
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        // Cancelling stops the hand from being drawn for this frame only. The check runs on every
        // frame, so the hand reappears as soon as the mode turns off.
        if (InvisibilityMode.isActive()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderArm(RenderArmEvent event) {
        // Uses the same check as the hand handler, so the hand and the arm are hidden and shown
        // together.
        if (InvisibilityMode.isActive()) {
            event.setCanceled(true);
        }
    }

    // Oyuncu renderer'ına özel gövde katmanını ekler
    public static void addBeratu77Layer(PlayerRenderer playerRenderer) {
        // Each call builds a new layer bound to this renderer and adds it, which lets the layer
        // use the renderer's model.
        playerRenderer.m_115326_(new Beratu77BodyLayer(playerRenderer));
    }
}
