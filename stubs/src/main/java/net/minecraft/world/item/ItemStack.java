// Stand-in for the game's class net.minecraft.world.item.ItemStack: a count of one item; empty when its item is air or its count is 0.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolAction;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem (air for an empty stack). */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    /** isEmpty. */
    public boolean m_41619_() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    /** getCount. */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount (the shared EMPTY stack never changes). */
    public void m_41764_(int count) { if (this != EMPTY) this.count = count; }

    public void grow(int n) { m_41764_(count + n); }
    public void shrink(int n) { m_41764_(count - n); }

    /** copy: a separate stack of the same item and count (EMPTY for an empty one). */
    public ItemStack m_41777_() { return m_41619_() ? EMPTY : new ItemStack(item, count); }

    /** is: whether this stack holds the given item. */
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /** Forge: asks the item whether it can do the tool action. */
    public boolean canPerformAction(ToolAction action) { return m_41720_().canPerformAction(this, action); }

    /** getMaxStackSize. */
    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    /** Host: same item on both (counts ignored), as stacks merge in an inventory. */
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
