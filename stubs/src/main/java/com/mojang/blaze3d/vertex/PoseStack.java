// Stand-in for the game's class com.mojang.blaze3d.vertex.PoseStack: a stack of model transforms (JOML matrices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public static final class Pose {
        public final Matrix4f pose;
        public final Matrix3f normal;
        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    /** pushPose: later changes are undone by the matching pop. */
    public void m_85836_() {
        Pose p = stack.getLast();
        stack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
    }

    /** popPose. */
    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("PoseStack popped more than pushed");
        stack.removeLast();
    }

    /** scale. A negative or uneven scale also changes the normal matrix. */
    public void m_85841_(float x, float y, float z) {
        Pose p = stack.getLast();
        p.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) p.normal.scale(-1);
        } else {
            p.normal.scale(1 / x, 1 / y, 1 / z);
        }
    }

    /** mulPose: rotate by the quaternion. */
    public void m_252781_(Quaternionf q) {
        Pose p = stack.getLast();
        p.pose.rotate(q);
        p.normal.rotate(q);
    }

    public void translate(double x, double y, double z) { stack.getLast().pose.translate((float) x, (float) y, (float) z); }

    public Pose last() { return stack.getLast(); }
}
