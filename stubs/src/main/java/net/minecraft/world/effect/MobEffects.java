// Stand-in for the game's class net.minecraft.world.effect.MobEffects: the vanilla effects the mod applies (named from the mod's comments where it says what they are).
package net.minecraft.world.effect;

public final class MobEffects {
    private MobEffects() {}
    public static final MobEffect f_19597_ = new MobEffect("slowness"), f_19610_ = new MobEffect("blindness"),
            f_19604_ = new MobEffect("nausea"), f_19614_ = new MobEffect("poison"), f_19615_ = new MobEffect("wither"),
            f_19618_ = new MobEffect("saturation"), f_19596_ = new MobEffect("f_19596_"), f_19600_ = new MobEffect("f_19600_"),
            f_19611_ = new MobEffect("f_19611_");
}
