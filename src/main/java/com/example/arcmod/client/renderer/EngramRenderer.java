/*
 * Renders the projectile as a flat textured plate turned to face its direction of flight. The
 * nested model builds and bakes one thin box, found through LAYER_LOCATION when the renderer is
 * made. Each frame the renderer halves the scale, turns the plate to the entity's yaw interpolated
 * for the partial tick, draws it and restores the pose before the base renderer runs.
 */
package com.example.arcmod.client.renderer;

import com.example.arcmod.entities.ModEngramProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * ENGRAM RENDERER - 3D engram model
 */
public class EngramRenderer extends EntityRenderer<ModEngramProjectile> {

    /**
     * A layer definition must be registered under this location, because the constructor bakes the
     * model part from it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("arcmod", "engram"), "main");

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("arcmod", "textures/entity/engram.png");

    private final EngramModel model;

    public EngramRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EngramModel(context.m_174023_(LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ModEngramProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // At half scale the 8×8 face covers about a quarter of a block each way.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The flat engram faces the way it flies
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) * ((float)Math.PI / 180F);
        // The rotation is about the vertical axis only, so the plate turns left and right but does
        // not tilt with pitch.
        poseStack.m_252781_(Axis.f_252436_.m_252961_(yaw));
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The pose is restored before the base renderer so its drawing is not scaled or rotated.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ModEngramProjectile entity) {
        // Same location as the texture drawn in render, so the two stay consistent.
        return TEXTURE;
    }

    /**
     * The model has no animation of its own; orientation comes only from the renderer, which is
     * why setupAnim is empty.
     */
    public static class EngramModel extends EntityModel<ModEngramProjectile> {
        private final ModelPart core;

        public EngramModel(ModelPart root) {
            this.core = root.m_171324_("core");
        }

        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();
            // The box is 8 wide, 8 tall and only 2 deep (z from -1 to 1), which gives the flat
            // plate that the yaw rotation aims forward.
            partdefinition.m_171599_("core", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // Box mapping of 8×8×2 needs 2×(2+8) = 20 texels across and 2+8 = 10 down, which fits
            // within the 32×16 texture.
            return LayerDefinition.m_171565_(meshdefinition, 32, 16);
        }

        @Override
        public void m_6973_(ModEngramProjectile entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.core.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
