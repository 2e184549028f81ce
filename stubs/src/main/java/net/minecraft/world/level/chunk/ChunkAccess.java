// Stand-in for the game's class net.minecraft.world.level.chunk.ChunkAccess: a chunk of the level (only its position is kept here).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ChunkAccess {
    private final ChunkPos pos;

    public ChunkAccess(ChunkPos pos) { this.pos = pos; }

    /** getPos. */
    public ChunkPos m_7697_() { return pos; }
}
