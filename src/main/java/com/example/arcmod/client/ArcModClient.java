/*
 * Registers the client-only sprite-set provider for the glitch particle type during mod-bus setup,
 * so the client can draw those particles.
 */
package com.example.arcmod.client;

import com.example.arcmod.particles.GlitchParticle;
import com.example.arcmod.particles.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ArcModClient {

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // The particle type is read from its registry object, so it must already be registered
        // when this fires.
        event.registerSpriteSet(ModParticles.GLITCH.get(), GlitchParticle.Provider::new);
    }
}
