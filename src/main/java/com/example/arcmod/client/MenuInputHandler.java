package com.example.arcmod.client;

import com.example.arcmod.abilities.AbilityManager;
import com.example.arcmod.abilities.AttackSelection;
import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;
import com.example.arcmod.abilities.kizil.KizilAttackSelection;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MenuInputHandler {

    // ArcScrollHandler cancels the same scroll while a menu is open, so this listener must still
    // receive the cancelled event to move the selection.
    @SubscribeEvent(receiveCanceled = true)
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // The scroll is cancelled only while a menu is open. Otherwise the hotbar handles it as
        // usual.
        boolean menuOpen = AbilityManager.isMenuOpen() || KizilAdamAbilityManager.isMenuOpen();
        
        if (menuOpen) {
            // Cancel the scroll event so the hotbar doesn't change
            event.setCanceled(true);
            
            // Scroll selection
            int direction = event.getScrollDelta() > 0 ? -1 : 1;
            
            // Check which menu is open and cycle accordingly
            if (AbilityManager.isMenuOpen()) {
                // A positive delta moves the selection by -1. Zero or negative moves it by +1. If
                // both menus are open, AbilityManager's menu takes priority.
                AttackSelection.cycleSelection(direction);
            } else if (KizilAdamAbilityManager.isMenuOpen()) {
                KizilAttackSelection.cycleSelection(direction);
            }
        }
    }
}
