/*
 * Draws the blade entity as a small two-box 3D model, oriented by the entity's yaw and pitch
 * blended across the partial tick. createBodyLayer defines the "blade" and "bladeTip" boxes. The
 * constructor bakes the layer stored under LAYER_LOCATION and passes it to the nested model, which
 * looks those parts up by name. Each frame, rendering pushes a pose, scales and rotates it, draws
 * the model untinted and pops the pose before the base renderer runs.
 */
package com.example.arcmod.client.renderer;

import com.example.arcmod.entities.KizilKodBlade;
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
 * KIZIL KOD BIÇAĞI RENDERER - 3D blade model
 */
public class KizilKodBladeRenderer extends EntityRenderer<KizilKodBlade> {

    /**
     * The constructor looks up the baked geometry under this key, so the "blade" and "bladeTip"
     * parts must exist in whatever is stored here.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("arcmod", "kizil_kod_blade"), "main");

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("arcmod", "textures/entity/kizil_kod_blade.png");

    private final KizilKodBladeModel model;

    public KizilKodBladeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is built once per renderer and shared by every blade this renderer draws.
        this.model = new KizilKodBladeModel(context.m_174023_(LAYER_LOCATION));
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The blade spans x -1..1, y -0.25..0.25 and z -6..6. Its box unwrap takes 2*(2+12)=28 by
        // 12+0.5=12.5 texels from (0,0), so the tip's texture starts at v 13 to avoid overlapping
        // it.
        partdefinition.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(0, 0)
            .m_171488_(-1.0F, -0.25F, -6.0F, 2.0F, 0.5F, 12.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The tip spans z -8..-6, so it meets the blade's front face at z -6 and is half the
        // blade's width.
        partdefinition.m_171599_("bladeTip", CubeListBuilder.m_171558_().m_171514_(0, 13)
            .m_171488_(-0.5F, -0.125F, -8.0F, 1.0F, 0.25F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The 32x32 sheet fits the blade's 28-texel-wide unwrap and the tip's strip starting at v
        // 13.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_7392_(KizilKodBlade entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        
        // Scale down the blade
        float scale = 0.5F;
        // Scaling first makes the rotations below act on the half-sized model.
        poseStack.m_85841_(scale, scale, scale);
        
        // Rotate the blade
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) * ((float)Math.PI / 180F);
        float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_()) * ((float)Math.PI / 180F);
        // Yaw is applied before pitch, so the pitch tilts the blade inside the already-turned
        // frame. Swapping the order would tilt it about a different axis.
        poseStack.m_252781_(Axis.f_252436_.m_252961_(yaw));
        poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));
        
        // Render the blade model
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        
        // Popping here undoes the scale and rotations, so the base renderer below and the entities
        // drawn after this one get an unchanged pose stack.
        poseStack.m_85849_();
        
        // The base renderer is called after the pop, so anything it draws sits at normal size and
        // unrotated.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(KizilKodBlade entity) {
        return TEXTURE;
    }

    /**
     * KizilKodBlade Model
     */
    public static class KizilKodBladeModel extends EntityModel<KizilKodBlade> {
        private final ModelPart blade;
        private final ModelPart bladeTip;

        public KizilKodBladeModel(ModelPart root) {
            this.blade = root.m_171324_("blade");
            this.bladeTip = root.m_171324_("bladeTip");
        }

        public static LayerDefinition createBodyLayer() {
            return KizilKodBladeRenderer.createBodyLayer();
        }

        @Override
        public void m_6973_(KizilKodBlade entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // No animation needed for static blade
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.blade.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            this.bladeTip.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
