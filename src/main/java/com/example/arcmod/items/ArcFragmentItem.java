/*
 * Defines an edible item whose effect depends on the eater's Beratu77 flag. The constructor
 * attaches a shared FoodProperties, and two overrides give a 32-tick use with the EAT animation.
 * The finishing override reads the flag from ModCapabilities and either grants one long effect or
 * applies two effects plus 999 damage. The tooltip override describes both outcomes.
 */
package com.example.arcmod.items;

import com.example.arcmod.capabilities.ModCapabilities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ArcFragmentItem extends Item {

    /**
     * Built once in a static field and shared by every ArcFragmentItem instance.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38765_()   // Herkes yiyebilir — fark yeme bitince yapılıyor
            .m_38767_();

    public ArcFragmentItem(Properties props) {
        // Attaches FOOD to the caller's Properties before the super constructor sees them.
        super(props.m_41489_(FOOD));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Non-player entities skip both branches and only reach the super call at the end.
        if (entity instanceof Player player) {
            // The flag comes from the player's capability; a false value leads to the lethal
            // branch.
            boolean isBeratu = ModCapabilities.getBeratu77(player).isBeratu77();

            if (isBeratu) {
                // Beratu77 — 10 dakika doygunluk
                // 12000 tick = 10 dakika, Saturation I
                player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 12000, 0, false, false));
                player.m_5661_(
                        Component.m_237113_("§a§lDoygunluk (10 dk)").m_130940_(ChatFormatting.GREEN),
                        true
                );
            } else {
                // Beratu77 değil — ZEHİRLENİR + ÖLÜR
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 127, false, false));  // Max poison
                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 2, false, false));    // Wither
                // The damage source comes from the player's own damage sources. 999 is far above a
                // default 20-health player.
                player.m_6469_(player.m_269291_().m_269425_(), 999f);                               // Öldür
                player.m_5661_(
                        Component.m_237113_("§c§lZehirlendin!").m_130940_(ChatFormatting.RED),
                        true
                );
            }
        }
        // Delegates to the parent implementation in every case, so the returned stack comes from
        // Item's own logic after the effects are applied.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The same constant for every stack.
        return 32;   // Yemek animasyonu süresi (diğer yemek eşyaları gibi)
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;   // Yemek animasyonu
    }

    /**
     * Appends three fixed lines to the list it is given. level may be null and is not read, so the
     * tooltip is the same in every context.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§9§lArc Fragment").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("§7Beratu77 olarak yiyece §a10 dk doygunluk"));
        tooltip.add(Component.m_237113_("§7Yemeyenlere §cöldürücü zehir"));
    }
}
