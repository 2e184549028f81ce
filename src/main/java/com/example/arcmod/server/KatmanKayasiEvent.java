/*
 * When a player places a KIZIL_KOD_CEVHER_BLOK, counts that block across the whole 16 by 16 chunk
 * column that holds it. Once the count reaches 256 it stops scanning and grants the Kizil
 * capability to a ServerPlayer that lacks it. It then syncs that flag to the player's client,
 * sends a message and spawns 50 particles around the placed block. Below 256 the placement has no
 * effect.
 */
package com.example.arcmod.server;

import com.example.arcmod.blocks.ModBlocks;
import com.example.arcmod.capabilities.KizilPlayerCapability;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.network.ModNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KatmanKayasiEvent {

    /**
     * Required count of the block within one chunk column; the blocks may sit at any heights.
     */
    private static final int KIZIL_BLOK_THRESHOLD = 256;

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        BlockPos placedPos = event.getPos();
        BlockState placedState = event.getState();

        // This cheap check comes first, so the costly chunk scan runs only for this block.
        if (placedState.m_60734_() != ModBlocks.KIZIL_KOD_CEVHER_BLOK.get()) return;

        if (!(event.getEntity() instanceof Player player)) return;

        ChunkAccess chunk = serverLevel.m_46745_(placedPos);
        int chunkX = chunk.m_7697_().f_45578_;
        int chunkZ = chunk.m_7697_().f_45579_;

        int kizilBloklar = 0;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Chunk coordinates times 16 give the chunk's first world column. For example,
                // chunk X of -2 covers world X from -32 to -17.
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;

                // Scans from m_141937_() up to, but not including, m_151558_(). One placement may
                // read 256 columns times the full height, for example 98,304 block states in a
                // level 384 blocks tall, unless the threshold ends it early.
                for (int y = serverLevel.m_141937_(); y < serverLevel.m_151558_(); y++) {
                    BlockPos checkPos = new BlockPos(worldX, y, worldZ);
                    BlockState checkState = serverLevel.m_8055_(checkPos);

                    if (checkState.m_60734_() == ModBlocks.KIZIL_KOD_CEVHER_BLOK.get()) {
                        kizilBloklar++;

                        // The check sits inside the loop, so the scan ends at the 256th match and
                        // never counts past it.
                        if (kizilBloklar >= KIZIL_BLOK_THRESHOLD) {
                            if (player instanceof ServerPlayer serverPlayer) {
                                KizilPlayerCapability cap = ModCapabilities.get(serverPlayer);
                                // Only the first completion converts the player. Later placements
                                // in a full chunk skip the grant and the message but still spawn
                                // particles.
                                if (!cap.isKizilAdam()) {
                                    cap.setKizilAdam(true);
                                    // The flag is set on the server first and then sent, so the
                                    // client copy matches it.
                                    ModNetwork.sendKizilSync(true, serverPlayer);
                                    serverPlayer.m_5661_(
                                        Component.m_237113_("§4§lKizil Adam'a donustun! Chunk tamamlandi!"),
                                        true
                                    );
                                }
                            }

                            // Particles spread up to 8 blocks either way in X and Z and up to 3
                            // above the placed block. They spawn even when the player is not a
                            // ServerPlayer.
                            for (int i = 0; i < 50; i++) {
                                double px = placedPos.m_123341_() + (Math.random() - 0.5) * 16;
                                double py = placedPos.m_123342_() + Math.random() * 3;
                                double pz = placedPos.m_123343_() + (Math.random() - 0.5) * 16;
                                serverLevel.m_8767_(ParticleTypes.f_123812_,
                                    px, py, pz, 1, 0, 0, 0, 0);
                            }

                            return;
                        }
                    }
                }
            }
        }
    }
}
