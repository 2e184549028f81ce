// Stand-in for the game's class net.minecraft.world.effect.MobEffectInstance: an effect on an entity with its remaining ticks and level.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    private final boolean ambient, visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }

    /** Host: takes over a newly added instance of the same effect when it is stronger or lasts longer. */
    public boolean update(MobEffectInstance o) {
        if (o.amplifier > amplifier || (o.amplifier == amplifier && o.duration > duration)) { amplifier = o.amplifier; duration = o.duration; return true; }
        return false;
    }
    /** Host: one tick passes; false once it has run out. */
    public boolean tick() { return --duration > 0; }
    @Override public String toString() { return effect + " x" + (amplifier + 1) + ", " + duration; }
}
