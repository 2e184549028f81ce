package com.example.arcmod.abilities.diamondchunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tracks per-player, per-chunk diamond block placement counts.
 * Once 256 diamond blocks are placed the chunk is "transformed"
 * and Arc powers become available while the player stands in it.
 */
public class DiamondChunkTracker {

    /**
     * Placements in a chunk needed before it transforms. Counts are per player, so blocks placed
     * by different players never add together.
     */
    private static final int REQUIRED_BLOCKS = 256;
    private static final Map<UUID, Set<DimensionChunk>>             transformedChunks = new HashMap<>();
    private static final Map<UUID, Map<DimensionChunk, Integer>>    placementCounts   = new HashMap<>();

    /** A chunk of one dimension: the same chunk coordinates in two dimensions are two chunks. */
    private record DimensionChunk(ResourceKey<Level> dimension, ChunkPos pos) {}

    public static void onBlockPlaced(ServerPlayer player, BlockPos pos, BlockState state) {
        if (state.m_60734_() != Blocks.f_50090_) return;

        UUID      uuid  = player.m_20148_();
        DimensionChunk chunk = new DimensionChunk(player.m_9236_().m_46472_(), new ChunkPos(pos));

        int current = placementCounts
            .computeIfAbsent(uuid, k -> new HashMap<>())
            .getOrDefault(chunk, 0) + 1;
        // getOrDefault does not store anything, so the incremented count must be written back
        // explicitly.
        placementCounts.get(uuid).put(chunk, current);

        // Counts keep growing past 256, but the message and marking happen only once, until the
        // chunk is reverted.
        if (current >= REQUIRED_BLOCKS && !isTransformed(uuid, chunk)) {
            markTransformed(uuid, chunk);
            player.m_5661_(
                Component.m_237113_("§b§l256 Elmas Bloğu tamamlandı! Arc güçleri aktif!"), true
            );
        }
    }

    public static void onBlockBroken(ServerPlayer player, BlockPos pos, BlockState state) {
        if (state.m_60734_() != Blocks.f_50090_) return;
        UUID  uuid  = player.m_20148_();
        DimensionChunk chunk = new DimensionChunk(player.m_9236_().m_46472_(), new ChunkPos(pos));
        Map<DimensionChunk, Integer> counts = placementCounts.get(uuid);
        // A player with no recorded placements cannot lower any count. Breaking blocks that others
        // placed is then ignored.
        if (counts == null) return;
        int current = counts.getOrDefault(chunk, 0) - 1;
        // A transformed chunk stays transformed until this player's count reaches zero. Dropping
        // below 256 alone does not revert it.
        if (current <= 0) {
            counts.remove(chunk);
            if (isTransformed(uuid, chunk)) {
                transformedChunks.get(uuid).remove(chunk);
                player.m_5661_(Component.m_237113_("§7Arc güçleri devre dışı kaldı!"), true);
            }
        } else {
            counts.put(chunk, current);
        }
    }

    /** Returns true if the player is currently standing in a transformed chunk. */
    public static boolean isTransformed(ServerPlayer player) {
        UUID     uuid  = player.m_20148_();
        DimensionChunk chunk = new DimensionChunk(player.m_9236_().m_46472_(), new ChunkPos(player.m_20183_()));
        return isTransformed(uuid, chunk);
    }

    private static boolean isTransformed(UUID uuid, DimensionChunk chunk) {
        Set<DimensionChunk> chunks = transformedChunks.get(uuid);
        return chunks != null && chunks.contains(chunk);
    }

    private static void markTransformed(UUID uuid, DimensionChunk chunk) {
        transformedChunks.computeIfAbsent(uuid, k -> new HashSet<>()).add(chunk);
    }

    /** The count in the given chunk of the dimension the player is in. */
    public static int getPlacementCount(ServerPlayer player, ChunkPos chunk) {
        UUID uuid = player.m_20148_();
        Map<DimensionChunk, Integer> counts = placementCounts.get(uuid);
        return counts != null ? counts.getOrDefault(new DimensionChunk(player.m_9236_().m_46472_(), chunk), 0) : 0;
    }

    /** Copies the tracked data from the old player entity to the new one. */
    public static void onPlayerClone(ServerPlayer oldPlayer, ServerPlayer newPlayer) {
        UUID oldUuid = oldPlayer.m_20148_();
        UUID newUuid = newPlayer.m_20148_();

        // The new player entity gets the same map and set instances as the old one, not copies.
        if (placementCounts.containsKey(oldUuid)) {
            placementCounts.put(newUuid, placementCounts.get(oldUuid));
        }
        if (transformedChunks.containsKey(oldUuid)) {
            transformedChunks.put(newUuid, transformedChunks.get(oldUuid));
        }
    }
}
