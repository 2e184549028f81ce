// Stand-in for the game's class net.minecraft.world.level.material.FluidState: the fluid present at a block position.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    /** getType. */
    public Fluid m_76152_() { return type; }
    /** is: whether this is that fluid. */
    public boolean m_192917_(Fluid fluid) { return type == fluid; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public boolean isSource() { return type.isSource(); }

    @Override public String toString() { return "FluidState[" + type + "]"; }
}
