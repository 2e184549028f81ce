/*
 * Client-only mod-bus handlers wire rendering pieces in at startup. They add an item model
 * property that follows the holder's speed mode, put an extra render layer on each player skin
 * renderer, and register the mesh factories for the mod's entity models. The property is read by
 * the item model each frame, while the layers and definitions are set up once when the renderers
 * are built.
 */
package com.example.arcmod.client;

import com.example.arcmod.abilities.AbilityManager;
import com.example.arcmod.client.renderer.ElectricBallRenderer;
import com.example.arcmod.client.renderer.EngramRenderer;
import com.example.arcmod.client.renderer.KizilBlasterRenderer;
import com.example.arcmod.client.renderer.KizilKodBladeRenderer;
import com.example.arcmod.client.renderer.KodAtesiRenderer;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // ItemProperties.register is not thread-safe, so it is deferred to the main thread with
        // enqueueWork instead of running on the parallel setup thread.
        event.enqueueWork(() -> {
            // "arcmod:active" is 1.0 while the holder's speed mode is on, else 0.0 (also with no
            // player holding it).
            ItemProperties.register(Items.f_42127_, new ResourceLocation("arcmod", "active"),
                    (stack, level, entity, seed) -> entity instanceof Player player
                            && AbilityManager.isSpeedModeActive(player) ? 1.0F : 0.0F);
        });
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Each player skin variant, such as default and slim arms, has its own renderer, so the
        // layer is added to every one of them.
        for (var skinName : event.getSkins()) {
            var renderer = event.getSkin(skinName);
            // Any renderer that is not a PlayerRenderer is skipped.
            if (renderer instanceof PlayerRenderer playerRenderer) {
                SkinHandler.addBeratu77Layer(playerRenderer);
            }
        }
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each entry pairs a model layer location with the factory that builds its mesh. Renderers
        // look these locations up when they bake their models.
        event.registerLayerDefinition(ElectricBallRenderer.LAYER_LOCATION, ElectricBallRenderer.ElectricBallModel::createBodyLayer);
        event.registerLayerDefinition(EngramRenderer.LAYER_LOCATION, EngramRenderer.EngramModel::createBodyLayer);
        
        event.registerLayerDefinition(KizilKodBladeRenderer.LAYER_LOCATION, KizilKodBladeRenderer.KizilKodBladeModel::createBodyLayer);
        event.registerLayerDefinition(KizilBlasterRenderer.LAYER_LOCATION, KizilBlasterRenderer.KizilBlasterModel::createBodyLayer);
        event.registerLayerDefinition(KodAtesiRenderer.LAYER_LOCATION, KodAtesiRenderer.KodAtesiModel::createBodyLayer);
    }
}
