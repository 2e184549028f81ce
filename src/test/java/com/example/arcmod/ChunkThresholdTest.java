package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.blocks.ModBlocks;
import com.example.arcmod.capabilities.ModCapabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** 256 blocks placed in one chunk, with both sides of each threshold. */
class ChunkThresholdTest {

    /** The i-th block (0..255) of a one-layer 16x16 square on the ground of chunk (cx, 0). */
    private static BlockPos spot(int cx, int i) {
        return new BlockPos(cx * 16 + i % 16, level().groundY(), i / 16);
    }

    private static void place(int cx, int from, int to, BlockState state) {
        for (int i = from; i < to; i++) player().placeBlock(spot(cx, i), state);
    }

    private static long count(String message) {
        return messages().stream().filter(m -> m.contains(message)).count();
    }

    // The 256th kizil_kod_cevher_blok in a chunk makes the placer Kizil Adam (255 is not enough).
    @Test
    void kizilBlocksTransformAt256() {
        mc();
        BlockState blok = ModBlocks.KIZIL_KOD_CEVHER_BLOK.get().m_49966_();
        place(2, 0, 255, blok);
        tick(1);
        assertFalse(ModCapabilities.getKizil(player()).isKizilAdam());
        place(2, 255, 256, blok);
        tick(1);
        assertTrue(ModCapabilities.getKizil(player()).isKizilAdam());
        assertTrue(ModCapabilities.getKizil(client()).isKizilAdam());
        assertEquals("[actionbar] Kizil Adam'a donustun! Chunk tamamlandi!", lastMessage());
        chat("/donus_u77 kaldir");
    }

    // 256 diamond blocks transform the chunk once; it reverts only when the count is back at 0.
    @Test
    void diamondChunkTransformsAndReverts() {
        String on = "256 Elmas Bloğu tamamlandı!", off = "Arc güçleri devre dışı kaldı!";
        BlockState diamond = Blocks.f_50090_.m_49966_();
        place(4, 0, 255, diamond);
        assertEquals(0, count(on));
        place(4, 255, 256, diamond);
        player().placeBlock(spot(4, 0).m_7494_(), diamond);
        assertEquals(1, count(on));
        for (int i = 0; i < 256; i++) player().breakBlock(spot(4, i));
        assertEquals(0, count(off));
        player().breakBlock(spot(4, 0).m_7494_());
        assertEquals(1, count(off));
    }
}
