// Stand-in for the game's class net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays (named by how the mod uses them).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    private SoundEvents() {}

    /** Played after V1ntraa's teleport. */
    public static final SoundEvent f_11852_ = of("teleport");
    /** Played by the Kizil item abilities (create, copy, duplicate) at different pitches. */
    public static final SoundEvent f_11871_ = of("item_ability");
    /** Played when V1ntraa's telekinesis throws mobs. */
    public static final SoundEvent f_11893_ = of("telekinesis_throw");
    /** Played with V1ntraa's lightning strike. */
    public static final SoundEvent f_12090_ = of("lightning_thunder");
    /** Host: played by explosions. */
    public static final SoundEvent EXPLODE = of("explode");

    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
