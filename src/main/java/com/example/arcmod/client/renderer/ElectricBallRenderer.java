/*
 * Renders the projectile as one textured cube that spins about its vertical axis. The nested model
 * defines and bakes a single centred part, and the renderer looks that part up by LAYER_LOCATION
 * when it is built. Each frame it scales the pose to half size, rotates it by an angle that grows
 * with the entity's age, draws the cube and restores the pose before handing off to the base
 * renderer.
 */
package com.example.arcmod.client.renderer;

import com.example.arcmod.entities.ModElectricBallProjectile;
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

/**
 * ELECTRIC BALL RENDERER - 3D ball model
 */
public class ElectricBallRenderer extends EntityRenderer<ModElectricBallProjectile> {

    /**
     * The constructor bakes the model from the layer registered under this location, so
     * createBodyLayer has to be registered under it before any renderer is created.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("arcmod", "electric_ball"), "main");

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("arcmod", "textures/entity/electric_ball.png");

    private final ElectricBallModel model;

    public ElectricBallRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ElectricBallModel(context.m_174023_(LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ModElectricBallProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Halving the scale turns the 8-unit cube, half a block wide, into one about a quarter of
        // a block across.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The ball spins about its vertical axis as it flies
        poseStack.m_252781_(Axis.f_252436_.m_252961_((entity.f_19797_ + partialTick) * 0.3F));
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The pose is restored before the base renderer runs, so the scale and spin affect only
        // the ball.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ModElectricBallProjectile entity) {
        // Returns the same texture the render method binds, so any lookup through this method
        // agrees with what is drawn.
        return TEXTURE;
    }

    /**
     * The model has no animation of its own: setupAnim is empty and all motion comes from the
     * renderer's transforms.
     */
    public static class ElectricBallModel extends EntityModel<ModElectricBallProjectile> {
        private final ModelPart ball;

        public ElectricBallModel(ModelPart root) {
            this.ball = root.m_171324_("ball");
        }

        /**
         * The cube spans -4 to 4 on each axis around the origin, so the renderer's rotation turns
         * it about its own centre.
         */
        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();
            partdefinition.m_171599_("ball", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // Box mapping of an 8×8×8 cube needs 2×(8+8) = 32 texels across and 8+8 = 16 down, so
            // the 32×16 texture fits it exactly.
            return LayerDefinition.m_171565_(meshdefinition, 32, 16);
        }

        @Override
        public void m_6973_(ModElectricBallProjectile entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // The same colour and overlay values go to the one part, so the tint chosen by the
            // caller applies to the whole ball.
            this.ball.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
