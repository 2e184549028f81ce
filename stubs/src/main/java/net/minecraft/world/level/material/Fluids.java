// Stand-in for the game's class net.minecraft.world.level.material.Fluids: the vanilla fluids the mod checks.
package net.minecraft.world.level.material;

public final class Fluids {
    private Fluids() {}

    /** Host: no fluid. */
    public static final Fluid EMPTY = new Fluid("empty", false);
    /** Water (the still source; what the water block holds). */
    public static final Fluid f_76193_ = new Fluid("water", true);
    /** The other water kind the mod accepts as water: flowing water. */
    public static final Fluid f_76192_ = new Fluid("flowing_water", false);
    /** Host: lava (what the lava block holds). */
    public static final Fluid LAVA = new Fluid("lava", true);
}
