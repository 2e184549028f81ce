/*
 * Spawns a ModElectricBallProjectile from the player and sets its explosive flag. It sets the
 * ball's motion with m_37251_ from the player's m_146909_ and m_146908_ values, passing 2.5 as the
 * fifth argument, then adds it to the level with m_7967_. When m_5776_() is false it also passes
 * Items.f_42127_ and 20 to m_36335_().m_41524_. Finally it shows a different action-bar message
 * for each mode.
 */
package com.example.arcmod.abilities;

import com.example.arcmod.entities.ModElectricBallProjectile;
import com.example.arcmod.entities.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ElectricBall {

    public static void shoot(Player player, boolean explosive) {
        Level level = player.m_9236_();
        ModElectricBallProjectile ball =
            new ModElectricBallProjectile(
                ModEntities.ELECTRIC_BALL.get(), player, level);
        ball.setExplosive(explosive);
        ball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0F, 2.5F, 0F);
        level.m_7967_(ball);

        // Kar topuna bekleme süresi ver
        if (!level.m_5776_()) {
            player.m_36335_().m_41524_(
                Items.f_42127_, 20);
        }

        if (explosive) {
            player.m_5661_(
                Component.m_237113_("§c§lPatlayici Elektrik Topu!"), true);
        } else {
            player.m_5661_(
                Component.m_237113_("§9Elektrik Topu"), true);
        }
    }
}
