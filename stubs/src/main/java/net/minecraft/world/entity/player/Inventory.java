// Stand-in for the game's class net.minecraft.world.entity.player.Inventory: a player's 36 item slots and the selected hotbar slot (the main hand).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    /** The selected hotbar slot (0..8). */
    public int selected;

    public Inventory(Player player) { for (int i = 0; i < 36; i++) items.add(ItemStack.EMPTY); }

    public ItemStack getSelected() { return items.get(selected); }
    public void setItem(int slot, ItemStack s) { items.set(slot, s); }

    /** add: merges into stacks of the same item, then fills empty slots; the given stack shrinks by what was taken; true when all of it fit. */
    public boolean m_150079_(ItemStack s) {
        if (s.m_41619_()) return false;
        for (ItemStack it : items)
            if (!it.m_41619_() && ItemStack.isSameItem(it, s)) {
                int n = Math.min(s.m_41613_(), it.m_41741_() - it.m_41613_());
                if (n > 0) { it.grow(n); s.shrink(n); }
                if (s.m_41619_()) return true;
            }
        for (int i = 0; i < items.size() && !s.m_41619_(); i++)
            if (items.get(i).m_41619_()) {
                ItemStack part = s.m_41777_();
                part.m_41764_(Math.min(s.m_41613_(), s.m_41741_()));
                items.set(i, part);
                s.shrink(part.m_41613_());
            }
        return s.m_41619_();
    }
}
