// Stand-in for the game's class net.minecraft.client.model.geom.ModelPart: a posed part with boxes and child parts; rendering writes each visible box face to a VertexConsumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
    public float x;
    /** y offset. */
    public float f_104201_;
    public float z;
    /** xRot. */
    public float f_104203_;
    /** yRot. */
    public float f_104204_;
    /** zRot. */
    public float f_104205_;
    /** visible: a hidden part draws neither its boxes nor its children. */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild: fails on a part name the layer does not define. */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void loadPose(PartPose p) {
        x = p.x(); f_104201_ = p.y(); z = p.z();
        f_104203_ = p.xRot(); f_104204_ = p.yRot(); f_104205_ = p.zRot();
    }

    public void copyFrom(ModelPart o) {
        x = o.x; f_104201_ = o.f_104201_; z = o.z;
        f_104203_ = o.f_104203_; f_104204_ = o.f_104204_; f_104205_ = o.f_104205_;
    }

    /** Moves the pose to this part: offset (1/16 block units), then rotation Z, Y, X. */
    public void translateAndRotate(PoseStack pose) {
        pose.translate(x / 16.0F, f_104201_ / 16.0F, z / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
            pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    /** render: this part's boxes and its children, if visible, in the given colour. */
    public void m_104306_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        pose.m_85836_();
        translateAndRotate(pose);
        for (Cube c : cubes) c.write(pose.last(), out, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(pose, out, light, overlay, r, g, b, a);
        pose.m_85849_();
    }

    /** One box: 8 corners and 6 textured faces. */
    public static final class Cube {
        // corner index bits: 1 = max x, 2 = max y, 4 = max z
        private static final int[][] FACES = {{0, 4, 6, 2}, {5, 1, 3, 7}, {0, 1, 5, 4}, {6, 7, 3, 2}, {2, 3, 1, 0}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        private final float[][] corners = new float[8][3];
        private final float[][] uv = new float[6][4];

        public Cube(CubeListBuilder.CubeDef c, int texW, int texH) {
            float g = c.grow();
            for (int i = 0; i < 8; i++) {
                corners[i][0] = ((i & 1) == 0 ? c.x() - g : c.x() + c.w() + g) / 16.0F;
                corners[i][1] = ((i & 2) == 0 ? c.y() - g : c.y() + c.h() + g) / 16.0F;
                corners[i][2] = ((i & 4) == 0 ? c.z() - g : c.z() + c.d() + g) / 16.0F;
            }
            float u = c.u(), v = c.v(), w = c.w(), h = c.h(), d = c.d();
            float[][] rects = {{u, v + d, d, h}, {u + d + w, v + d, d, h}, {u + d, v, w, d},
                               {u + d + w, v, w, d}, {u + d, v + d, w, h}, {u + d + w + d, v + d, w, h}};
            for (int f = 0; f < 6; f++) {
                uv[f][0] = rects[f][0] / texW;
                uv[f][1] = rects[f][1] / texH;
                uv[f][2] = (rects[f][0] + rects[f][2]) / texW;
                uv[f][3] = (rects[f][1] + rects[f][3]) / texH;
            }
        }

        void write(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
            for (int f = 0; f < 6; f++) {
                Vector3f n = pose.normal.transform(new Vector3f(NORMALS[f]));
                for (int k = 0; k < 4; k++) {
                    float[] c = corners[FACES[f][k]];
                    Vector4f p = pose.pose.transform(new Vector4f(c[0], c[1], c[2], 1.0F));
                    float tu = k == 1 || k == 2 ? uv[f][2] : uv[f][0];
                    float tv = k >= 2 ? uv[f][3] : uv[f][1];
                    out.vertex(p.x, p.y, p.z, r, g, b, a, tu, tv, overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }
}
