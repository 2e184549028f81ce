// Stand-in for the game's class net.minecraftforge.client.event.RenderHandEvent: before the first-person main hand is drawn; cancelling hides it.
package net.minecraftforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    public RenderHandEvent(ItemStack stack, float partialTick) {}
}
