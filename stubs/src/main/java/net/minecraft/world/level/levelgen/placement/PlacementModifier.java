// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.PlacementModifier: one step of a feature's placement (positions in, positions out).
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
    /** Host: the positions this step makes from one incoming position. */
    public abstract Stream<BlockPos> getPositions(RandomSource random, BlockPos pos);
}
