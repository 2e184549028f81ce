// Stand-in for the game's class net.minecraft.world.item.Tiers: tool materials with durability and mining speed.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(1561, 8.0F), NETHERITE(2031, 9.0F);

    private final int uses;
    private final float speed;

    Tiers(int uses, float speed) {
        this.uses = uses; this.speed = speed;
    }

    public int getUses() { return uses; }
    public float getSpeed() { return speed; }
}
