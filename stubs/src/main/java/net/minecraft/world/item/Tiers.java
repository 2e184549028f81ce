// Stand-in for the game's class net.minecraft.world.item.Tiers: tool materials with mining level, durability, speed and damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(0, 59, 2.0F, 0.0F), STONE(1, 131, 4.0F, 1.0F), IRON(2, 250, 6.0F, 2.0F),
    DIAMOND(3, 1561, 8.0F, 3.0F), GOLD(0, 32, 12.0F, 0.0F), NETHERITE(4, 2031, 9.0F, 4.0F);

    private final int level, uses;
    private final float speed, damageBonus;

    Tiers(int level, int uses, float speed, float damageBonus) {
        this.level = level; this.uses = uses; this.speed = speed; this.damageBonus = damageBonus;
    }

    public int getLevel() { return level; }
    public int getUses() { return uses; }
    public float getSpeed() { return speed; }
    public float getAttackDamageBonus() { return damageBonus; }
}
