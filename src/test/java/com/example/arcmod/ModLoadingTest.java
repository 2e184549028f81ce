/*
 * After mc(), counts the entries whose key is in the arcmod namespace in the Forge block, item and
 * entity-type registries. It then checks the mod's tab, the capabilities attached to players, the
 * network channel, the command, key mappings, entity renderers, model layers and player render
 * layers. arcmodEntries filters each registry's values by the namespace of the key that
 * registryKey looks up for them.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.client.renderer.ElectricBallRenderer;
import com.example.arcmod.client.renderer.EngramRenderer;
import com.example.arcmod.client.renderer.KizilBlasterRenderer;
import com.example.arcmod.client.renderer.KizilKodBladeRenderer;
import com.example.arcmod.client.renderer.KodAtesiRenderer;
import com.example.arcmod.entities.ModEntities;
import com.example.arcmod.items.ArcModItems;
import com.example.arcmod.network.ModNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** What the loader makes of the mod. */
class ModLoadingTest {

    private static long arcmodEntries(IForgeRegistry<?> registry) {
        return registry.getValues().stream()
                .filter(v -> registryKey(registry, v).getNamespace().equals("arcmod")).count();
    }

    /**
     * Raw types let getKey accept a value of unknown type from a wildcard registry, which
     * IForgeRegistry<?> alone would not compile; the resulting warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ResourceLocation registryKey(IForgeRegistry registry, Object value) {
        return registry.getKey(value);
    }

    @Test
    void loaderRegistersEverythingTheModDeclares() {
        mc();
        assertEquals(5, arcmodEntries(ForgeRegistries.BLOCKS));
        assertEquals(7, arcmodEntries(ForgeRegistries.ITEMS));
        assertEquals(5, arcmodEntries(ForgeRegistries.ENTITY_TYPES));
        assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(new ResourceLocation("arcmod", "glitch")));
        // Seven arcmod items are registered, but the tab lists only six entries.
        assertEquals(6, ArcModItems.ARC_TAB.get().buildContents().size());

        // Four capabilities attach to the server-side and the client-side player alike, and none
        // to a freshly built spider.
        assertEquals(4, player().getAttachedCapabilities().size());
        assertEquals(4, client().getAttachedCapabilities().size());
        assertTrue(new Spider(EntityType.f_20479_, level()).getAttachedCapabilities().isEmpty());

        assertEquals(new ResourceLocation("arcmod", "main"), ModNetwork.CHANNEL.getName());
        assertEquals(10, ModNetwork.CHANNEL.messages().size());
        assertTrue(player().getServer().getCommands().getDispatcher().getRoots().containsKey("donus_u77"));

        // Mappings under the three name prefixes are counted together; 13 is their sum.
        assertEquals(13, mc().f_91066_.keyMappings.stream()
                .filter(k -> k.getName().startsWith("key.arcmod") || k.getName().startsWith("key.kizil")
                        || k.getName().startsWith("key.v1ntraa")).count());

        for (var type : new EntityType<?>[] {ModEntities.ELECTRIC_BALL.get(), ModEntities.ENGRAM.get(),
                ModEntities.KIZIL_KOD_BLADE.get(), ModEntities.KIZIL_BLASTER.get(), ModEntities.KOD_ATESI.get()}) {
            assertNotNull(mc().renderers.get(type), type.toString());
        }
        for (var layer : new net.minecraft.client.model.geom.ModelLayerLocation[] {ElectricBallRenderer.LAYER_LOCATION,
                EngramRenderer.LAYER_LOCATION, KizilKodBladeRenderer.LAYER_LOCATION,
                KizilBlasterRenderer.LAYER_LOCATION, KodAtesiRenderer.LAYER_LOCATION}) {
            assertTrue(mc().m_167973_().has(layer), layer.toString());
        }
        // Both player models, default and slim, carry four render layers each.
        assertEquals(4, mc().playerRenderers.get("default").getLayers().size());
        assertEquals(4, mc().playerRenderers.get("slim").getLayers().size());
    }
}
