// Stand-in for the game's class net.minecraft.world.level.block.SoundType: the sound set of a block (a name here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    /** The sound sets the mod's blocks use (reactor/electric, kizil ore, kizil block, katman kayasi). */
    public static final SoundType f_56743_ = new SoundType("reactor");
    public static final SoundType f_56742_ = new SoundType("ore");
    public static final SoundType f_56725_ = new SoundType("metal");
    public static final SoundType f_154677_ = new SoundType("rock");


    public SoundType(String name) {}
}
