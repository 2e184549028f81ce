// Stand-in for the game's class net.minecraft.client.renderer.RenderType: how something is drawn, with the texture it loads from the classpath (fails when missing).
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    /** Loaded and host-made (dynamic) textures by location, like the game's texture manager. */
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new ConcurrentHashMap<>();

    public final String name;
    public final ResourceLocation texture;
    public final BufferedImage image;
    /** Texture scroll offsets (0 when the type does not scroll). */
    public final float u, v;

    private RenderType(String name, ResourceLocation texture, float u, float v) {
        this.name = name;
        this.texture = texture;
        this.image = texture(texture);
        this.u = u;
        this.v = v;
    }

    /** An entity texture drawn with its alpha. */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_translucent", texture, 0, 0); }

    /** An entity texture drawn with a scrolling offset (energy effects). */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl", texture, u, v); }

    /** Host: a texture the game makes itself (e.g. a player skin), served before the classpath. */
    public static void registerTexture(ResourceLocation location, BufferedImage image) { TEXTURES.put(location, image); }

    public static boolean hasTexture(ResourceLocation location) { return TEXTURES.containsKey(location); }

    /** Host: the texture image, read once from assets/<namespace>/<path> on the classpath. */
    public static BufferedImage texture(ResourceLocation loc) {
        return TEXTURES.computeIfAbsent(loc, l -> {
            String path = "assets/" + l.getNamespace() + "/" + l.getPath();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try (InputStream in = (cl != null ? cl : RenderType.class.getClassLoader()).getResourceAsStream(path)) {
                BufferedImage img = in == null ? null : ImageIO.read(in);
                if (img == null) throw new IllegalStateException("Missing texture " + l + " (no image at " + path + " on the classpath)");
                return img;
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable texture " + l, e);
            }
        });
    }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
