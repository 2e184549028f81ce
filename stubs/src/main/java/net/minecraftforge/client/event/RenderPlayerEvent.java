// Stand-in for the game's class net.minecraftforge.client.event.RenderPlayerEvent: around a player's rendering by its PlayerRenderer (Pre may cancel it).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * The pose stack and buffer source are stored but not exposed in this stub, while Forge's event
 * returns them through getPoseStack and getMultiBufferSource.
 */
public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PlayerRenderer renderer;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;

    protected RenderPlayerEvent(Player player, PlayerRenderer renderer, PoseStack poseStack, MultiBufferSource buffers) {
        this.player = player;
        this.renderer = renderer;
        this.poseStack = poseStack;
        this.buffers = buffers;
    }

    public Player getEntity() { return player; }
    public PlayerRenderer getRenderer() { return renderer; }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player p, PlayerRenderer r, PoseStack pose, MultiBufferSource b) { super(p, r, pose, b); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player p, PlayerRenderer r, PoseStack pose, MultiBufferSource b) { super(p, r, pose, b); }
    }
}
