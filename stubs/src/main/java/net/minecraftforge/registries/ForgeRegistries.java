// Stand-in for the game's class net.minecraftforge.registries.ForgeRegistries: the game's registries (filled from the mods' DeferredRegisters).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    /**
     * These registries start empty; Forge's also hold the vanilla entries, so a lookup here finds
     * only mod entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = byName(new ResourceLocation("block"));
    public static final IForgeRegistry<Item> ITEMS = byName(new ResourceLocation("item"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = byName(new ResourceLocation("entity_type"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = byName(new ResourceLocation("particle_type"));

    /** Host: the registry a registry key names (made on first use). */
    public static <T> IForgeRegistry<T> byKey(ResourceKey<?> registryKey) { return byName(registryKey.location()); }

    @SuppressWarnings("unchecked")
    private static synchronized <T> IForgeRegistry<T> byName(ResourceLocation name) {
        return (IForgeRegistry<T>) ALL.computeIfAbsent(name, Simple::new);
    }

    private static final class Simple<T> implements IForgeRegistry<T> {
        private final ResourceLocation name;
        private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
        private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

        Simple(ResourceLocation name) { this.name = name; }

        /**
         * A missing key gives null here; Forge's block and item registries return their default
         * entry, air, instead.
         */
        public T getValue(ResourceLocation key) { return byId.get(key); }
        public ResourceLocation getKey(T value) { return ids.get(value); }
        public Collection<T> getValues() { return Collections.unmodifiableCollection(byId.values()); }
        public boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }

        public void register(ResourceLocation key, T value) {
            if (byId.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
            if (ids.containsKey(value)) throw new IllegalStateException("Object registered twice in " + name + ": " + key);
            byId.put(key, value);
            ids.put(value, key);
        }

        @Override public String toString() { return "Registry[" + name + "]"; }
    }
}
