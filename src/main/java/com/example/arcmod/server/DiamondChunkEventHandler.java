/*
 * Forwards block placements and breaks made by a ServerPlayer to DiamondChunkTracker. The class
 * annotation registers it on the Forge event bus.
 */
package com.example.arcmod.server;

import com.example.arcmod.abilities.diamondchunk.DiamondChunkTracker;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DiamondChunkEventHandler {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Returns when m_5776_() on the level is true, and also unless the placing entity is a
        // ServerPlayer, so mobs and other entities never reach the tracker.
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        DiamondChunkTracker.onBlockPlaced(player, event.getPos(), event.getPlacedBlock());
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        // Breaks pass the event's block state, while placements pass getPlacedBlock.
        DiamondChunkTracker.onBlockBroken(player, event.getPos(), event.getState());
    }
}
