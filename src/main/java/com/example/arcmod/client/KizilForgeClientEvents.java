/*
 * On the game bus, after a GUI overlay is drawn on the client, this paints the Kizil attack
 * selection menu when it is visible and a local player exists.
 */
package com.example.arcmod.client;

import com.example.arcmod.abilities.kizil.KizilAttackSelection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KizilForgeClientEvents {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // It returns early when there is no local player, for example before a world is joined.
        if (mc.f_91074_ == null) return;

        GuiGraphics gg = event.getGuiGraphics();

        // Kizil attack selection overlay
        if (KizilAttackSelection.isOverlayVisible()) {
            KizilAttackSelection.renderOverlay(gg);
        }
    }
}
