// Stand-in for the game's class net.minecraft.world.level.material.Fluid: a kind of fluid (empty, water source, flowing water).
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final boolean source;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(String name, boolean source) { this.name = name; this.source = source; }

    public FluidState defaultFluidState() { return defaultState; }
    public boolean isSource() { return source; }

    @Override public String toString() { return "Fluid[" + name + "]"; }
}
