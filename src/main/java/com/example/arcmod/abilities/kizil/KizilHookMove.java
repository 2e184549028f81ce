/*
 * Creates a KizilKodBlade for the player, aims it with m_37251_ from the player's m_146909_() and
 * m_146908_() with a factor of 3.0, and adds it to the level. Where m_5776_() is false, it also
 * sets a 15-tick cooldown on the shared Items.f_42127_ key.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.entities.KizilKodBlade;
import com.example.arcmod.entities.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Kızıl Adam — Hook Move
 * Kizil Kod Bıçağı'nı baktığı yöne fırlatır.
 * 15 tick cooldown.
 */
public class KizilHookMove {

    public static void launch(Player player) {
        Level level = player.m_9236_();
        KizilKodBlade blade = new KizilKodBlade(ModEntities.KIZIL_KOD_BLADE.get(), player, level);
        blade.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 0.0F);
        level.m_7967_(blade);

        if (!level.m_5776_()) {
            player.m_36335_().m_41524_(Items.f_42127_, 15);
        }

        player.m_5661_(Component.m_237113_("§4Kizil Kanca"), true);
    }
}
