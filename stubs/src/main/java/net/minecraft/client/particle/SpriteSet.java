// Stand-in for the game's class net.minecraft.client.particle.SpriteSet: the textures of a particle, from assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * A class of texture locations here, whereas the game's SpriteSet is an interface whose get
 * methods return atlas sprites.
 */
public final class SpriteSet {
    private final List<ResourceLocation> textures;

    public SpriteSet(List<ResourceLocation> textures) {
        if (textures.isEmpty()) throw new IllegalArgumentException("A sprite set needs at least one texture");
        this.textures = List.copyOf(textures);
    }

    /** Host: reads the particle's json ({"textures": ["ns:name", ...]}); each texture must exist as textures/particle/<name>.png. */
    public static SpriteSet load(ResourceLocation particle) {
        String path = "assets/" + particle.getNamespace() + "/particles/" + particle.getPath() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (cl != null ? cl : SpriteSet.class.getClassLoader()).getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + path);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<ResourceLocation> list = new ArrayList<>();
            json.getAsJsonArray("textures").forEach(t -> {
                ResourceLocation id = new ResourceLocation(t.getAsString());
                ResourceLocation tex = new ResourceLocation(id.getNamespace(), "textures/particle/" + id.getPath() + ".png");
                RenderType.texture(tex);
                list.add(tex);
            });
            return new SpriteSet(list);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unreadable particle definition " + path, e);
        }
    }

    /** One of the textures at random. */
    public ResourceLocation get(RandomSource random) { return textures.get(random.m_188503_(textures.size())); }
}
