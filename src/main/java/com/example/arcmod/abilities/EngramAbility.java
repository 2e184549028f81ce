/*
 * Spawns a ModEngramProjectile from the player and sets its explosive flag. It sets its motion
 * with m_37251_ from m_146909_ and m_146908_, passing 2.0 as the fifth argument, and adds it to
 * the level with m_7967_. When m_5776_() is false it passes Items.f_42127_ and 20 to
 * m_36335_().m_41524_, then shows a message for each mode.
 */
package com.example.arcmod.abilities;

import com.example.arcmod.entities.ModEngramProjectile;
import com.example.arcmod.entities.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class EngramAbility {

    public static void launch(Player player, boolean explosive) {
        Level level = player.m_9236_();
        ModEngramProjectile engram = new ModEngramProjectile(
            ModEntities.ENGRAM.get(), player, level);
        engram.setExplosive(explosive);
        engram.m_37251_(player, player.m_146909_(), player.m_146908_(), 0F, 2.0F, 0F);
        level.m_7967_(engram);

        // Kar topuna bekleme süresi ver
        if (!level.m_5776_()) {
            player.m_36335_().m_41524_(
                Items.f_42127_, 20);
        }

        if (explosive) {
            player.m_5661_(
                Component.m_237113_("§c§lPatlayici Engram!"), true);
        } else {
            player.m_5661_(
                Component.m_237113_("§5Engram"), true);
        }
    }
}
