/*
 * Spawns a KodAtesi from the player with speed 2.5F and adds it to the level. It checks no
 * cooldown first; the 20-tick Items.f_42127_ cooldown is set only when m_5776_() is false, while
 * the message is always sent.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.entities.KodAtesi;
import com.example.arcmod.entities.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class KizilCodeFire {

    public static void launch(Player player) {
        Level level = player.m_9236_();
        KodAtesi fire = new KodAtesi(ModEntities.KOD_ATESI.get(), player, level);
        fire.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 0.0F);
        level.m_7967_(fire);
        if (!level.m_5776_()) {
            player.m_36335_().m_41524_(Items.f_42127_, 20);
        }
        player.m_5661_(Component.m_237113_("§4Kod Atesi"), true);
    }
}
