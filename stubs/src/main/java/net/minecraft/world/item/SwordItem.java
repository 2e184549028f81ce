// Stand-in for the game's class net.minecraft.world.item.SwordItem: a tiered weapon.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tiers tier, int baseDamage, float attackSpeed, Item.Properties props) {
        super(tier, props);
    }
}
