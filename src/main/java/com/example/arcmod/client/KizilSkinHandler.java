/*
 * Swaps the normal look of Kizil Adam players for the custom layer. Before each such player
 * renders, it hides twelve parts of the renderer's model, and after rendering it shows them again.
 * This keeps other players drawn with the same renderer unaffected. The KizilAdamBodyLayer added
 * through addKizilBodyLayer draws the replacement from its own model.
 */
package com.example.arcmod.client;

import com.example.arcmod.capabilities.ModCapabilities;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles Kızıl Adam skin rendering by hiding the player model
 * and rendering a custom body layer instead.
 */
@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KizilSkinHandler {

    /**
     * Both render hooks and the body layer use this check, so all three agree on who is Kizil
     * Adam.
     */
    public static boolean isKizilAdam(Player player) {
        return ModCapabilities.get(player).isKizilAdam();
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        // Pre and Post check the same flag, so each hide is paired with a restore as long as the
        // flag does not change between them.
        if (!isKizilAdam(player)) return;

        // Hide the vanilla model parts so only the custom layer is visible
        PlayerModel<?> model = event.getRenderer().m_7200_();
        // Twelve visibility flags are cleared, so the shared model draws none of these parts for
        // this player.
        model.f_102808_.f_104207_ = false;
        model.f_102810_.f_104207_ = false;
        model.f_102811_.f_104207_ = false;
        model.f_102812_.f_104207_ = false;
        model.f_102813_.f_104207_ = false;
        model.f_102814_.f_104207_ = false;
        model.f_102809_.f_104207_ = false;
        model.f_103378_.f_104207_ = false;
        model.f_103374_.f_104207_ = false;
        model.f_103375_.f_104207_ = false;
        model.f_103376_.f_104207_ = false;
        model.f_103377_.f_104207_ = false;
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        if (!isKizilAdam(player)) return;

        // Restore visibility
        PlayerModel<?> model = event.getRenderer().m_7200_();
        // This restores the same twelve parts the Pre hook hid. The model belongs to the renderer
        // and is reused, so leaving them hidden would blank every later player drawn with it.
        model.f_102808_.f_104207_ = true;
        model.f_102810_.f_104207_ = true;
        model.f_102811_.f_104207_ = true;
        model.f_102812_.f_104207_ = true;
        model.f_102813_.f_104207_ = true;
        model.f_102814_.f_104207_ = true;
        model.f_102809_.f_104207_ = true;
        model.f_103378_.f_104207_ = true;
        model.f_103374_.f_104207_ = true;
        model.f_103375_.f_104207_ = true;
        model.f_103376_.f_104207_ = true;
        model.f_103377_.f_104207_ = true;
    }

    /**
     * Adds the Kızıl Adam body layer to a player renderer.
     */
    public static void addKizilBodyLayer(PlayerRenderer playerRenderer) {
        // A new layer instance is made for each renderer, so each one gets its own posed copy of
        // the model.
        playerRenderer.m_115326_(new KizilAdamBodyLayer(playerRenderer));
    }
}
