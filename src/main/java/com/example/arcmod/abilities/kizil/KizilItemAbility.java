package com.example.arcmod.abilities.kizil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Kızıl Adam — Item Abilities (3 Yetenek, 15 tick Cooldown)
 *
 * 1. Madde Oluşturucu (Matter Create): Elindeki eşyanın 64 adedini oluşturur. Çevrende su gerekli.
 * 2. Eşyayı Kopyala (Copy Item): Eşyayı kopyalar.
 * 3. Toplu Çoğaltma (Mass Duplicate): Eşyayı 8 birim çoğaltır.
 */
public class KizilItemAbility {

    /**
     * All three abilities share COOLDOWN_TICKS and one cooldown key, so using any of them blocks
     * the other two for 15 ticks.
     */
    private static final int FILL_COUNT = 64;
    private static final int COPY_COUNT = 1;
    private static final int MASS_DUPLICATE_COUNT = 8;
    private static final int WATER_RANGE = 5;
    private static final int COOLDOWN_TICKS = 15;

    /** Madde Oluşturucu — elindeki eşyadan 64 adet oluşturur */
    public static void matterCreate(Player player) {
        Level level = player.m_9236_();

        if (level.m_5776_()) return;

        // Cooldown kontrolü
        if (player.m_36335_().m_41519_(Items.f_42127_)) {
            return;
        }

        // Cooldown is checked before the empty-hand check, so nothing is reported while cooling
        // down. It starts only after success, so failed attempts cost nothing.
        ItemStack held = player.m_21205_();
        if (held.m_41619_()) {
            player.m_5661_(Component.m_237113_("§cElinde eşya yok!"), true);
            return;
        }

        // Çevrede su kontrolü
        boolean nearWater = false;
        BlockPos playerPos = player.m_20183_();
        // Scans an 11×11×11 cube of 1331 positions around the player's block and stops at the
        // first match. The two extra breaks are needed to leave all three loops.
        for (int x = -WATER_RANGE; x <= WATER_RANGE; x++) {
            for (int y = -WATER_RANGE; y <= WATER_RANGE; y++) {
                for (int z = -WATER_RANGE; z <= WATER_RANGE; z++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    FluidState fluid = level.m_6425_(checkPos);
                    // Either of the two fluid types counts as water here.
                    if (fluid.m_76152_() == Fluids.f_76193_ || fluid.m_76152_() == Fluids.f_76192_) {
                        nearWater = true;
                        break;
                    }
                }
                if (nearWater) break;
            }
            if (nearWater) break;
        }

        if (!nearWater) {
            player.m_5661_(Component.m_237113_("§cYakında su bulunamadı!"), true);
            return;
        }

        // Item'ı 64 adet yap (miktarı değiştir)
        held.m_41764_(Math.min(FILL_COUNT, held.m_41741_()));

        // The held stack was changed in place just above: its count becomes 64, or the item's
        // smaller stack size, whatever it was before, and no new stack is made.
        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cMadde oluşturuldu! (" + held.m_41613_() + " adet)"), true);
        // All three abilities play the same sound at different pitches: 1.5 here, 2.0 for copy,
        // 0.5 for mass duplicate.
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.5f);
    }

    /** Eşyayı Kopyala — eşyadan bir kopya oluşturur (envantere ekler) */
    public static void copyItem(Player player) {
        Level level = player.m_9236_();

        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) {
            return;
        }

        ItemStack held = player.m_21205_();
        if (held.m_41619_()) {
            player.m_5661_(Component.m_237113_("§cElinde eşya yok!"), true);
            return;
        }

        // Kopya oluştur
        ItemStack copy = held.m_41777_();
        // The copy keeps the held stack's data but has count 1. The held stack itself is not
        // changed.
        copy.m_41764_(COPY_COUNT);
        // What the inventory has no room for is dropped at the player's feet.
        if (!player.m_150109_().m_150079_(copy)) player.m_36176_(copy, false);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cEşya kopyalandı! (+" + COPY_COUNT + ")"), true);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 2.0f);
    }

    /** Toplu Çoğaltma — eşyayı 8 birim çoğaltır */
    public static void massDuplicate(Player player) {
        Level level = player.m_9236_();

        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) {
            return;
        }

        ItemStack held = player.m_21205_();
        if (held.m_41619_()) {
            player.m_5661_(Component.m_237113_("§cElinde eşya yok!"), true);
            return;
        }

        ItemStack massCopy = held.m_41777_();
        // Always adds 8, independent of how many items the held stack has.
        massCopy.m_41764_(MASS_DUPLICATE_COUNT);
        if (!player.m_150109_().m_150079_(massCopy)) player.m_36176_(massCopy, false);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cToplu çoğaltma! (+" + MASS_DUPLICATE_COUNT + ")"), true);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 0.5f);
    }
}
