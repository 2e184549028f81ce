// Stand-in for the game's class net.minecraft.client.renderer.entity.LivingEntityRenderer: poses the model from the entity, draws it with its texture, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.model = model;
    }

    /** addLayer. */
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    public List<RenderLayer<T, M>> getLayers() { return layers; }

    @Override
    public M m_7200_() { return model; }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // entityYaw is ignored, so no body rotation is applied, and the overlay never shows a hurt
        // flash, unlike the game.
        pose.m_85836_();
        // model space has y down and is 1.5 blocks above the feet
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.translate(0.0, -1.501, 0.0);
        Vec3 motion = entity.m_20184_();
        float limbSwingAmount = (float) Math.min(1.0, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_) * 4.0);
        float age = entity.f_19797_ + partialTick;
        float limbSwing = age * limbSwingAmount;
        float headPitch = entity.m_146909_();
        model.f_102609_ = entity.m_20159_();
        if (model instanceof HumanoidModel<?> humanoid) humanoid.f_102817_ = entity.isCrouching();
        // netHeadYaw is always 0 and limb swing comes from horizontal motion, whereas the game
        // uses head-minus-body yaw and the walk animation.
        model.m_6973_(entity, limbSwing, limbSwingAmount, age, 0.0F, headPitch);
        // an invisible entity's own model is not drawn; its layers still are (they decide for themselves)
        if (!entity.isInvisible())
            model.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers)
            layer.m_6494_(pose, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, age, 0.0F, headPitch);
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
    }
}
