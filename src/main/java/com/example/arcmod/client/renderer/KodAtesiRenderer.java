/*
 * Draws the flame entity as three overlapping boxes whose rotations, bob and flicker are derived
 * each frame from the entity's tick count plus partialTick. The renderer writes those part poses
 * directly into one shared model before drawing, which is why the model's animation hook is empty.
 * The texture is drawn through a render type that takes two offsets that grow with time, giving
 * the scroll. As with the blade, the constructor bakes the layer under LAYER_LOCATION, and
 * createBodyLayer supplies the "flame1", "flame2" and "flame3" parts the model looks up.
 */
package com.example.arcmod.client.renderer;

import com.example.arcmod.entities.KodAtesi;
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
import net.minecraft.util.Mth;

/**
 * KOD ATESI RENDERER - 3D flame visual
 */
public class KodAtesiRenderer extends EntityRenderer<KodAtesi> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("arcmod", "kod_atesi"), "main");

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("arcmod", "textures/entity/kod_atesi.png");

    private final KodAtesiModel model;

    public KodAtesiRenderer(EntityRendererProvider.Context context) {
        super(context);
        // One model instance serves every flame this renderer draws, so its parts hold whatever
        // pose the most recent frame wrote.
        this.model = new KodAtesiModel(context.m_174023_(LAYER_LOCATION));
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The central column spans y -5..5. Its unwrap is 2*(6+6)=24 texels wide and 6+10=16 tall
        // from (0,0), which is why the next boxes start at u 24 and at v 16.
        partdefinition.m_171599_("flame1", CubeListBuilder.m_171558_().m_171514_(0, 0)
            .m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The 4x4x4 cap spans y -7..-3, overlapping the column's top. Its 16x8 unwrap fills u
        // 24..40.
        partdefinition.m_171599_("flame2", CubeListBuilder.m_171558_().m_171514_(24, 0)
            .m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The wide 8x6x8 base spans y -3..3 around the middle. Its 32x14 unwrap fills v 16..30,
        // inside the 32-texel height.
        partdefinition.m_171599_("flame3", CubeListBuilder.m_171558_().m_171514_(0, 16)
            .m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void m_7392_(KodAtesi entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        
        // Scale down the flame
        float scale = 0.5F;
        poseStack.m_85841_(scale, scale, scale);
        
        // Animate flame movement
        float time = (entity.f_19797_ + partialTick) * 0.3F;
        // At time 3.0, flame1 gets rotations of 2.4 and 1.8 radians. Its vertical offset is the
        // Mth sine of 6.0 times 0.5, about -0.14. The rotations grow without bound, but angles
        // repeat every 2*PI, so the spin keeps looping.
        this.model.flame1.f_104203_ = time * 0.8F;
        this.model.flame1.f_104205_ = time * 0.6F;
        this.model.flame1.f_104201_ = Mth.m_14031_(time * 2.0F) * 0.5F;
        
        // Each part turns at its own rates, so the three boxes drift out of step and never move as
        // one block.
        this.model.flame2.f_104204_ = time * 1.5F;
        this.model.flame2.f_104203_ = time * 0.9F;
        
        this.model.flame3.f_104205_ = time * 1.2F;
        this.model.flame3.f_104204_ = time * 0.7F;
        
        // Add flickering effect
        float flicker = 1.0F + Mth.m_14031_(time * 5.0F) * 0.1F;
        poseStack.m_85841_(flicker, flicker, flicker);
        
        // Render the flame model with a scrolling texture
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110436_(TEXTURE, getU(entity, partialTick) * 0.02F, getV(entity, partialTick) * 0.02F));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        
        // The pop is paired with the push above, so the scale and flicker do not leak into the
        // base renderer or into later entities.
        poseStack.m_85849_();
        
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Grows 0.8 per tick. It is used only as the first texture offset after the 0.02 scaling.
     */
    private float getU(KodAtesi entity, float partialTick) {
        return (entity.f_19797_ + partialTick) * 0.8F;
    }
    
    /**
     * Grows 0.4 per tick, half the rate of getU, and feeds the second texture offset.
     */
    private float getV(KodAtesi entity, float partialTick) {
        return (entity.f_19797_ + partialTick) * 0.4F;
    }

    @Override
    public ResourceLocation m_5478_(KodAtesi entity) {
        return TEXTURE;
    }

    /**
     * KodAtesi Model
     */
    public static class KodAtesiModel extends EntityModel<KodAtesi> {
        /**
         * The outer renderer writes these part fields directly before each draw, which Java allows
         * because it is the enclosing class.
         */
        private final ModelPart flame1;
        private final ModelPart flame2;
        private final ModelPart flame3;

        public KodAtesiModel(ModelPart root) {
            this.flame1 = root.m_171324_("flame1");
            this.flame2 = root.m_171324_("flame2");
            this.flame3 = root.m_171324_("flame3");
        }

        public static LayerDefinition createBodyLayer() {
            return KodAtesiRenderer.createBodyLayer();
        }

        @Override
        public void m_6973_(KodAtesi entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Animation is handled in the renderer
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.flame1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            this.flame2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            this.flame3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
