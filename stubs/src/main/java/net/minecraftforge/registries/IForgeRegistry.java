// Stand-in for the game's class net.minecraftforge.registries.IForgeRegistry: a registry of entries by id.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    T getValue(ResourceLocation key);
    ResourceLocation getKey(T value);
    Collection<T> getValues();
    boolean containsKey(ResourceLocation key);
    /** Host: adds an entry (fails on a duplicate id). */
    void register(ResourceLocation key, T value);
}
