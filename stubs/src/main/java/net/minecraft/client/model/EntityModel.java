// Stand-in for the game's class net.minecraft.client.model.EntityModel: a model posed from an entity and written to a vertex buffer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    /** riding. */
    public boolean f_102609_;

    /** setupAnim: pose the parts from the entity's walk, age and head turn (degrees). */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** renderToBuffer. */
    public abstract void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a);

    /** copyPropertiesTo: the pose flags onto another model. */
    public void m_102624_(EntityModel<T> other) { other.f_102609_ = f_102609_; }
}
