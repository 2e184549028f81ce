/*
 * A render layer for player renderers that redraws a player flagged as Kizil Adam with its own
 * texture. It keeps a second player model and, each frame, first brings that model into the
 * player's current pose. It then draws six of the model's parts into a buffer bound to the custom
 * texture. KizilSkinHandler hides the parent model's parts for the same players, so this layer's
 * output is what appears.
 */
package com.example.arcmod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders Kizil Adam's custom skin directly over the player.
 */
public class KizilAdamBodyLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * A single texture is shared by every Kizil Adam player and resolved from the mod's assets.
     */
    private static final ResourceLocation KIZIL_ADAM_TEXTURE = new ResourceLocation("arcmod", "textures/entity/kizil_adam.png");
    /**
     * This model is owned by the layer, so posing and drawing it never changes the parent
     * renderer's model. It is built once for each renderer the layer is added to.
     */
    private final PlayerModel<AbstractClientPlayer> kizilModel;

    public KizilAdamBodyLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderLayerParent) {
        super(renderLayerParent);
        // The model is baked from a vanilla model layer once, when the layer is constructed, so
        // per-frame work only re-poses it.
        this.kizilModel = new PlayerModel<>(
            Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171162_), false);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                       AbstractClientPlayer entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // Players without the role are left to normal rendering. The flag is checked again on
        // every frame, so a role change shows up at once.
        if (!KizilSkinHandler.isKizilAdam(entity)) {
            return;
        }

        // Make the custom model follow the player's pose
        this.m_117386_().m_102872_(this.kizilModel);
        this.kizilModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // All parts share one buffer whose render type is keyed on the custom texture. The light
        // value comes from the caller, and the four 1.0 values draw the texture at full color and
        // opacity.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(KIZIL_ADAM_TEXTURE));

        // Render all body parts with the custom texture
        this.kizilModel.f_102808_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Only these six parts are drawn, so any other part of the model is left out by this
        // layer.
        this.kizilModel.f_102810_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        this.kizilModel.f_102811_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        this.kizilModel.f_102812_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        this.kizilModel.f_102813_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        this.kizilModel.f_102814_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
