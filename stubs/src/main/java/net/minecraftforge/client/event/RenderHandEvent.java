// Stand-in for the game's class net.minecraftforge.client.event.RenderHandEvent: before the first-person main hand is drawn; cancelling hides it.
package net.minecraftforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final ItemStack stack;
    private final float partialTick;

    public RenderHandEvent(ItemStack stack, float partialTick) {
        this.stack = stack;
        this.partialTick = partialTick;
    }

    public ItemStack getItemStack() { return stack; }
    public float getPartialTick() { return partialTick; }
}
