// Stand-in for the game's class net.minecraft.core.Registry: only a type marker, so registry keys can be typed ResourceKey<Registry<T>>.
package net.minecraft.core;

public interface Registry<T> {
}
