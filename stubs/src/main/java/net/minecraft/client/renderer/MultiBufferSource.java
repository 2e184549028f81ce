// Stand-in for the game's class net.minecraft.client.renderer.MultiBufferSource: hands out a vertex buffer per render type; the host's Recorder keeps what was drawn with which texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType type);

    /** One buffer handed out: its render type and the vertices written to it (x, y, z per vertex). */
    final class Draw implements VertexConsumer {
        public final RenderType type;
        public final List<float[]> vertices = new ArrayList<>();
        public float alpha = 1;

        Draw(RenderType type) { this.type = type; }

        @Override
        public void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v,
                           int overlay, int light, float nx, float ny, float nz) {
            vertices.add(new float[]{x, y, z});
            alpha = a;
        }
    }

    /** Host: records every draw in order. */
    final class Recorder implements MultiBufferSource {
        public final List<Draw> draws = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            Draw d = new Draw(type);
            draws.add(d);
            return d;
        }

        /** Vertices drawn with the given texture. */
        public int vertices(ResourceLocation texture) {
            return draws.stream().filter(d -> d.type.texture.equals(texture)).mapToInt(d -> d.vertices.size()).sum();
        }
    }
}
