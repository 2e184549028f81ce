// Stand-in for the game's class net.minecraft.world.level.levelgen.placement.InSquarePlacement: moves a position to a random spot of its 16x16 chunk square.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    /** spread. */
    public static InSquarePlacement m_191715_() { return INSTANCE; }

    @Override public Stream<BlockPos> getPositions(RandomSource random, BlockPos pos) {
        return Stream.of(pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16)));
    }

    @Override public String toString() { return "InSquarePlacement"; }
}
