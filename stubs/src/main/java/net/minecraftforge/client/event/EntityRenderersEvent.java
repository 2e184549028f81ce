// Stand-in for the game's class net.minecraftforge.client.event.EntityRenderersEvent: mod-bus events for model layers, entity renderers and player render layers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

/**
 * Layer definitions are registered through RegisterLayerDefinitions, which in this stub calls the
 * supplier at once and stores the definition it returns; Forge instead keeps the supplier and
 * calls it later, when the model roots are built.
 */
public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, LayerDefinition> layers;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> layers) { this.layers = layers; }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) { layers.put(layer, supplier.get()); }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> providers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers) { this.providers = providers; }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            providers.put(type, provider);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRenderer<?>> renderers;
        private final Map<String, PlayerRenderer> skins;

        public AddLayers(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<String, PlayerRenderer> skins) {
            this.renderers = renderers;
            this.skins = skins;
        }

        /** The player skin models: "default" and "slim". */
        public Set<String> getSkins() { return skins.keySet(); }

        public EntityRenderer<? extends net.minecraft.world.entity.player.Player> getSkin(String name) { return skins.get(name); }
    }
}
