// Stand-in for the game's class net.minecraftforge.client.ClientHooks: the client part of mod loading (key mappings, particle providers, model layers, entity and player renderers, client setup).
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientHooks {
    /** Host: the entity types the mod gave renderer factories, in order. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new LinkedHashMap<>();

    /** Called by the loader after common setup: posts the client's mod-bus events in the game's order. */
    public static void loadClient(IEventBus modBus) {
        Minecraft mc = Minecraft.create();
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));

        Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
        layers.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(PlayerModel.createMesh(false), 64, 64));
        layers.put(ModelLayers.PLAYER_SLIM, LayerDefinition.m_171565_(PlayerModel.createMesh(true), 64, 64));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        mc.setModelSet(new EntityModelSet(layers));

        EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.m_167973_(), mc.f_91062_);
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERER_PROVIDERS));
        RENDERER_PROVIDERS.forEach((type, provider) -> mc.renderers.put(type, provider.create(context)));
        mc.playerRenderers.put("default", new PlayerRenderer(context, false));
        mc.playerRenderers.put("slim", new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(mc.renderers, mc.playerRenderers));

        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
    }
}
