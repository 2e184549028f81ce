// Stand-in for the game's class com.mojang.blaze3d.vertex.VertexConsumer: receives the vertices a model writes.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** One finished vertex: position (already transformed), colour, texture u/v, overlay, light and normal. */
    void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v,
                int overlay, int light, float nx, float ny, float nz);
}
