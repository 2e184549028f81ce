// Stand-in for the game's class net.minecraft.core.BlockPos: the integer position of one block.
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /** Host: the block containing the point (each coordinate floored). */
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** above: one block up. */
    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }
    /** below: one block down. */
    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }
    /** relative: the neighbour on the given side. */
    public BlockPos m_121945_(Direction side) { return m_7918_(side.dx, side.dy, side.dz); }
    /** offset by the given amounts. */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    /** Host: packs the position into one long (26 bits x, 26 bits z, 12 bits y). */
    public long asLong() { return asLong(x, y, z); }
    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }
}
