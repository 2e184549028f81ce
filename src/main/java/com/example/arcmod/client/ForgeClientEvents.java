/*
 * Runs client-side game-bus hooks. After a GUI overlay is drawn, it paints whichever attack
 * selection menus are visible. At the end of each tick of the local player, it advances the shared
 * abilities, the laser particle effect and each character ability manager that applies to that
 * player.
 */
package com.example.arcmod.client;

import com.example.arcmod.abilities.AbilityManager;
import com.example.arcmod.abilities.AttackSelection;
import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;
import com.example.arcmod.abilities.kizil.KizilAttackSelection;
import com.example.arcmod.abilities.lava.LavaAbilityManager;
import com.example.arcmod.abilities.v1ntraa.V1ntraaAbilityManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ForgeClientEvents {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // With no local player no world is loaded, so nothing is drawn.
        if (mc.f_91074_ == null) return;

        GuiGraphics gg = event.getGuiGraphics();

        // Attack selection menu
        if (AttackSelection.isOverlayVisible()) {
            AttackSelection.renderOverlay(gg);
        }

        // Kizil Adam menu
        if (KizilAttackSelection.isOverlayVisible()) {
            KizilAttackSelection.renderOverlay(gg);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases, so acting only on END runs this work
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player == null) return;
        
        var localPlayer = Minecraft.m_91087_().f_91074_;
        if (localPlayer == null) return;
        // Tick events also fire for other players in the client world, but only the local player's
        // abilities and effects are driven here.
        if (event.player != localPlayer) return;

        // Ability tick
        AbilityManager.onTick(event.player);

        // Kizil laser particle effect
        KizilLaserRenderer.tickLaser();

        // Kizil Adam tick
        if (KizilAdamAbilityManager.isKizilAdam(event.player)) {
            // Each character manager runs only when the player has that role. The checks are
            // independent, so more than one could run in the same tick.
            KizilAdamAbilityManager.onTick(event.player);
        }
        
        if (LavaAbilityManager.isLava8891(event.player)) {
            LavaAbilityManager.onTick(event.player);
        }

        if (V1ntraaAbilityManager.isV1ntraa(event.player)) {
            V1ntraaAbilityManager.onTick(event.player);
        }
    }
}
