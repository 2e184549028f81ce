// Stand-in for the game's class net.minecraft.sounds.SoundEvent: a named sound (played sounds are only recorded by the level).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
