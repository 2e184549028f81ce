/*
 * Registers a renderer factory for five mod entity types when the client-only renderer
 * registration event fires on the mod event bus. The class annotation lets the static handler be
 * found without creating an instance.
 */
package com.example.arcmod.client;

import com.example.arcmod.client.renderer.ElectricBallRenderer;
import com.example.arcmod.client.renderer.EngramRenderer;
import com.example.arcmod.client.renderer.KizilBlasterRenderer;
import com.example.arcmod.client.renderer.KizilKodBladeRenderer;
import com.example.arcmod.client.renderer.KodAtesiRenderer;
import com.example.arcmod.entities.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each ModEntities entry is resolved with get() only when the event fires. The constructor
        // reference becomes the factory that the game later calls with a renderer context.
        event.registerEntityRenderer(ModEntities.ELECTRIC_BALL.get(), ElectricBallRenderer::new);
        event.registerEntityRenderer(ModEntities.ENGRAM.get(), EngramRenderer::new);
        event.registerEntityRenderer(ModEntities.KIZIL_KOD_BLADE.get(), KizilKodBladeRenderer::new);
        event.registerEntityRenderer(ModEntities.KIZIL_BLASTER.get(), KizilBlasterRenderer::new);
        event.registerEntityRenderer(ModEntities.KOD_ATESI.get(), KodAtesiRenderer::new);
    }
}
