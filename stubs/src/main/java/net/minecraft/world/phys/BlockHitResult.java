// Stand-in for the game's class net.minecraft.world.phys.BlockHitResult: a ray hit on a block (or a miss at the ray's end).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss, inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false, location, direction, pos, inside); }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.miss = miss; this.direction = direction; this.blockPos = pos; this.inside = inside;
    }

    /** Host: a miss ending at location (its block position is the block containing that point). */
    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(true, location, direction, pos, false);
    }

    /** getBlockPos. */
    public BlockPos m_82425_() { return blockPos; }
    /** getDirection: the side of the block the ray entered through. */
    public Direction m_82434_() { return direction; }

    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
