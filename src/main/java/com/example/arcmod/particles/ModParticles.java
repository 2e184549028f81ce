/*
 * Holds the mod's particle types in a deferred register under the arcmod namespace. Entries are
 * declared as static fields and only created once register has attached the register to an event
 * bus and the registry event has run, so a RegistryObject cannot be read before then.
 */
package com.example.arcmod.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    /**
     * The namespace here decides the full id of each entry, for example arcmod:glitch for the
     * entry below.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "arcmod");

    // Kizil Adam'in glitch aurasi parcacigi
    public static final RegistryObject<SimpleParticleType> GLITCH =
        PARTICLE_TYPES.register("glitch", () -> new SimpleParticleType(true));

    /**
     * Has to be called once during mod setup with the mod's event bus; without it, no particle
     * type here is ever added to the game registry.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
