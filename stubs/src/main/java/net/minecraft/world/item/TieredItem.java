// Stand-in for the game's class net.minecraft.world.item.TieredItem: an item made of a tool tier (durability from the tier).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tiers tier;

    public TieredItem(Tiers tier, Item.Properties props) {
        super(props.durability(tier.getUses()));
        this.tier = tier;
    }

    /** getTier. */
    public Tiers m_43314_() { return tier; }
}
