// Stand-in for the game's class net.minecraftforge.client.event.RenderArmEvent: before the bare first-person arm is drawn; cancelling hides it.
package net.minecraftforge.client.event;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.eventbus.api.Event;

public class RenderArmEvent extends Event {

    public RenderArmEvent(AbstractClientPlayer player) {}
}
