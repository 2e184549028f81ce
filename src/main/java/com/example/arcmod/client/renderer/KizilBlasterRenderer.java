/*
 * Draws the entity as a two-part textured model, a cube body with a narrower barrel, at full size
 * and with no rotation, scaling or animation. The nested model defines both parts in one layer and
 * is baked through LAYER_LOCATION when the renderer is constructed. Each frame the body and then
 * the barrel are drawn into one buffer with the same light, overlay and colour values, after which
 * the base renderer runs.
 */
package com.example.arcmod.client.renderer;

import com.example.arcmod.entities.KizilBlaster;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
 * KIZIL BLASTER RENDERER - 3D blaster model
 */
public class KizilBlasterRenderer extends EntityRenderer<KizilBlaster> {

    /**
     * The constructor bakes the model from this location, so the layer definition must be
     * registered under the same one.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("arcmod", "kizil_blaster"), "main");

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("arcmod", "textures/entity/kizil_blaster.png");

    private final KizilBlasterModel model;

    public KizilBlasterRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new KizilBlasterModel(context.m_174023_(LAYER_LOCATION));
    }

    @Override
    public void m_7392_(KizilBlaster entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Nothing is pushed onto the pose between the save and the restore, so the model is drawn
        // in the entity's pose exactly as received, with no turn toward where it aims.
        poseStack.m_85836_();
        // One buffer for the single texture serves both parts, since they share one texture sheet.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(KizilBlaster entity) {
        // Matches the texture bound in render.
        return TEXTURE;
    }

    /**
     * Holds two parts looked up by name, so the names given in createBodyLayer and in the
     * constructor must match or the lookup fails.
     */
    public static class KizilBlasterModel extends EntityModel<KizilBlaster> {
        private final ModelPart body;
        private final ModelPart barrel;

        public KizilBlasterModel(ModelPart root) {
            this.body = root.m_171324_("body");
            this.barrel = root.m_171324_("barrel");
        }

        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();
            // The body cube uses texels from the top-left corner: box mapping of 8×8×8 takes 32
            // across and 16 down, rows 0 to 15.
            partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // Barrel sticks out 6 units in front of the body, its texture below the body's
            partdefinition.m_171599_("barrel", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, -2.0F, -10.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // The barrel, at 4×4×6, needs 2×(6+4) = 20 texels across and 6+4 = 10 down, so
            // starting at row 16 it ends at row 25; the sheet therefore has to be 32 tall, not 16
            // as for the single-cube models.
            return LayerDefinition.m_171565_(meshdefinition, 32, 32);
        }

        @Override
        public void m_6973_(KizilBlaster entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // The body is drawn first and the barrel after, both with the caller's colour, so a
            // tint applies to the whole model.
            this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            this.barrel.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
