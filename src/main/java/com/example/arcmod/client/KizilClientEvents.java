/*
 * Client mod-bus hooks for the character skins. When renderers are built, they attach the Kizil
 * Adam, Lava8891 and V1ntraa body layers to every player skin renderer. They also register the
 * model layer definitions for three Kizil weapon renderers.
 */
package com.example.arcmod.client;

import com.example.arcmod.client.renderer.KizilBlasterRenderer;
import com.example.arcmod.client.renderer.KizilKodBladeRenderer;
import com.example.arcmod.client.renderer.KodAtesiRenderer;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KizilClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (var skinName : event.getSkins()) {
            var renderer = event.getSkin(skinName);
            // The layers go on every player renderer, so the choice of which players they apply to
            // is made when they draw. KizilAdamBodyLayer, for example, returns early for players
            // without that role.
            if (renderer instanceof PlayerRenderer playerRenderer) {
                // Add the Kizil Adam, Lava8891 and V1ntraa layers
                KizilSkinHandler.addKizilBodyLayer(playerRenderer);
                playerRenderer.m_115326_(new Lava8891BodyLayer(playerRenderer));
                playerRenderer.m_115326_(new V1ntraaBodyLayer(playerRenderer));
            }
        }
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // These pair each weapon model's layer location with the factory that builds its mesh, so
        // the weapon renderers can bake their models.
        event.registerLayerDefinition(KizilBlasterRenderer.LAYER_LOCATION, KizilBlasterRenderer.KizilBlasterModel::createBodyLayer);
        event.registerLayerDefinition(KodAtesiRenderer.LAYER_LOCATION, KodAtesiRenderer.KodAtesiModel::createBodyLayer);
        event.registerLayerDefinition(KizilKodBladeRenderer.LAYER_LOCATION, KizilKodBladeRenderer.KizilKodBladeModel::createBodyLayer);
    }
}
