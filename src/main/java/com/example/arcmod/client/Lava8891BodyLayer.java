/*
 * Overlays a full player model with its own texture on players that the lava ability manager's
 * check accepts, and does nothing for anyone else. Each frame it takes state from the parent
 * model, poses its own model with the frame's limb and head values, and draws it, so the overlay
 * follows the player's movement.
 */
package com.example.arcmod.client;

import com.example.arcmod.abilities.lava.LavaAbilityManager;
import com.mojang.blaze3d.vertex.PoseStack;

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
 * Renders Lava8891's texture over the player, only while that player is Lava8891.
 */
public class Lava8891BodyLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Fixed texture for this overlay; every player that passes the check gets the same one.
     */
    private static final ResourceLocation LAVA8891_TEXTURE = new ResourceLocation("arcmod", "textures/entity/lava8891.png");
    private final PlayerModel<AbstractClientPlayer> model;

    public Lava8891BodyLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderLayerParent) {
        super(renderLayerParent);
        // Baked once per layer instance from the shared player model layer, and kept apart from
        // the parent's model so posing it has no side effects there.
        this.model = new PlayerModel<>(
            Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171162_), false);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                       AbstractClientPlayer entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Because this is decided per entity on every frame, one renderer can carry the layer for
        // all players while only matching ones show it.
        if (!LavaAbilityManager.isLava8891(entity)) {
            return;
        }
        // The parent's state is copied onto this model before posing, so the two bodies line up.
        this.m_117386_().m_102872_(this.model);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The same light value as the player and colour factors of 1.0 make the texture appear
        // untinted and fully opaque.
        this.model.m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110458_(LAVA8891_TEXTURE)),
            packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
