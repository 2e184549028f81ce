// Stand-in for the game's class net.minecraft.sounds.SoundSource: the volume category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
