// Stand-in for the game's class net.minecraft.client.renderer.entity.EntityRenderer: draws one kind of entity into a MultiBufferSource.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** Full block and sky light, packed as the game packs light (block << 4 | sky << 20). */
    public static final int FULL_BRIGHT = 15 << 4 | 15 << 20;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** render: the base draws nothing of its own (no name tags). */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
    }

    /** getTextureLocation. */
    public abstract ResourceLocation m_5478_(T entity);
}
