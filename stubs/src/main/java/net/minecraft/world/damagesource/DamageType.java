// Stand-in for the game's class net.minecraft.world.damagesource.DamageType: a named kind of damage (what DamageSource.is checks).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
    @Override public String toString() { return msgId; }
}
