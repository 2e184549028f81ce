// Stand-in for the game's class net.minecraft.client.model.geom.builders.CubeListBuilder: collects the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** One box: texture offset, corner, size and growth, in model units (1/16 block). */
    public record CubeDef(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {}

    final List<CubeDef> cubes = new ArrayList<>();
    private int u, v;

    /** create. */
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    /** texOffs: where the next boxes take their texture from. */
    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** addBox with a deformation. */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        if (w < 0 || h < 0 || d < 0) throw new IllegalArgumentException("negative box size");
        cubes.add(new CubeDef(u, v, x, y, z, w, h, d, deformation.grow));
        return this;
    }

    public List<CubeDef> getCubes() { return List.copyOf(cubes); }
}
