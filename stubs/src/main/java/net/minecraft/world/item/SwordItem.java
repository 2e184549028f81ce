// Stand-in for the game's class net.minecraft.world.item.SwordItem: a tiered weapon whose damage adds the tier's bonus.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage, attackSpeed;

    public SwordItem(Tiers tier, int baseDamage, float attackSpeed, Item.Properties props) {
        super(tier, props);
        this.attackDamage = baseDamage + tier.getAttackDamageBonus();
        this.attackSpeed = attackSpeed;
    }

    /** Host: damage added to the wielder's attack (base + tier bonus). */
    public float getDamage() { return attackDamage; }
    public float getAttackSpeed() { return attackSpeed; }
}
