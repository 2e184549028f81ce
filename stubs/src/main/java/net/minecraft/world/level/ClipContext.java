// Stand-in for the game's class net.minecraft.world.level.ClipContext: a ray (from, to) and which blocks and fluids stop it.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from, to;
    private final Fluid fluid;
    @Nullable private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from; this.to = to; this.fluid = fluid; this.entity = entity;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }

    /** Host: whether the ray stops in a block of this state (solid blocks; fluids as the fluid mode says). */
    public boolean stopsAt(BlockState state) {
        if (state.blocksMotion()) return true;
        var f = state.getFluidState();
        return fluid == Fluid.ANY ? !f.isEmpty() : fluid == Fluid.SOURCE_ONLY && f.isSource();
    }

    /** Which block shapes count (all stop at solid blocks here). */
    public enum Block { OUTLINE }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
