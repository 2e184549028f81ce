// Stand-in for the game's class net.minecraft.world.item.ItemCooldowns: a player's per-item cooldowns, counted down each tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    /** isOnCooldown. */
    public boolean m_41519_(Item item) { return getRemaining(item) > 0; }

    /** addCooldown: the item is cooling down for the given ticks (replaces any running one). */
    public void m_41524_(Item item, int ticks) {
        if (ticks > 0) remaining.put(item, ticks); else remaining.remove(item);
    }

    /** Host: ticks left on the item's cooldown (0 = none). */
    public int getRemaining(Item item) { return remaining.getOrDefault(item, 0); }

    /** Host: one tick passes (called by the player's tick); finished cooldowns are dropped. */
    public void tick() {
        remaining.replaceAll((item, t) -> t - 1);
        remaining.values().removeIf(t -> t <= 0);
    }
}
