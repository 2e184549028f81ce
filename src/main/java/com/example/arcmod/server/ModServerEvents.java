/*
 * Drives per-tick ability logic once per server tick. In the END phase it first ticks the spider
 * and time-slow systems for each ServerLevel the server returns. Then, for each player, it runs
 * AbilityManager always and each capability's manager only while that player's flag is set. The
 * flags are checked independently, so a player with several runs each matching set in the fixed
 * order Kizil, Lava, V1ntraa.
 */
package com.example.arcmod.server;

import com.example.arcmod.abilities.AbilityManager;
import com.example.arcmod.abilities.TimeSlowMode;
import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;
import com.example.arcmod.abilities.kizil.KizilEntityAbility;
import com.example.arcmod.abilities.kizil.KizilGlitch;
import com.example.arcmod.abilities.kizil.KizilLightManipulation;
import com.example.arcmod.abilities.kizil.KizilSpidersAbility;
import com.example.arcmod.abilities.lava.LavaAbilityManager;
import com.example.arcmod.abilities.v1ntraa.V1ntraaAbilityManager;
import com.example.arcmod.capabilities.ModCapabilities;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModServerEvents {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both START and END phases; without this check every ability
        // would tick twice per game tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // The hook returns null when no server is running, and then the tick does nothing.
        if (server == null) return;

        // Level-wide systems run before any player logic in the same tick.
        for (ServerLevel level : server.m_129785_()) {
            KizilSpidersAbility.tickSpiders(level);
            TimeSlowMode.serverTick(level);
        }

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Runs for every player whatever their capability flags.
            AbilityManager.onTick(player);
            
            var kizil = ModCapabilities.getKizil(player);
            // These four Kizil calls run in this order each tick, with telekinesis last.
            if (kizil.isKizilAdam()) {
                KizilAdamAbilityManager.onTick(player);
                KizilGlitch.onTick(player);
                KizilLightManipulation.onTick(player);
                KizilEntityAbility.tickTelekinesis(player);
            }
            
            var lava = ModCapabilities.getLava(player);
            if (lava.isLava8891()) {
                LavaAbilityManager.onTick(player);
            }
            
            var v1ntraa = ModCapabilities.getV1ntraa(player);
            if (v1ntraa.isV1ntraa()) {
                V1ntraaAbilityManager.onTick(player);
            }
        }
    }
}
