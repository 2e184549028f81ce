// Stand-in for the game's class net.minecraft.world.level.material.MapColor: a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
    /** Colours the mod's blocks use: reactor/electric blocks, kizil blocks, katman kayasi. */
    public static final MapColor f_283906_ = new MapColor(0x4AEDD9);
    public static final MapColor f_283816_ = new MapColor(0x993333);
    public static final MapColor f_283947_ = new MapColor(0x707070);
    public static final MapColor NONE = new MapColor(0);

    public final int col;

    public MapColor(int col) { this.col = col; }
}
