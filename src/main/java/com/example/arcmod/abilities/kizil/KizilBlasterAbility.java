/*
 * Spawns a KizilBlaster projectile along the player's view, puts Items.f_42127_ on a 20-tick
 * cooldown on the server side only, and shows a status message. The explosive flag selects only
 * the message; the projectile is built the same either way.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.entities.KizilBlaster;
import com.example.arcmod.entities.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class KizilBlasterAbility {

    public static void shoot(Player player, boolean explosive) {
        Level level = player.m_9236_();

        KizilBlaster blaster = new KizilBlaster(
                ModEntities.KIZIL_BLASTER.get(), player, level);
        // The player's pitch and yaw, no offset, speed 2.0 and inaccuracy 0, so the shot follows
        // the crosshair with no spread.
        blaster.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 2.0f, 0.0f);

        level.m_7967_(blaster);

        if (!level.m_5776_()) {
            player.m_36335_().m_41524_(Items.f_42127_, 20);
        }

        if (explosive) {
            player.m_5661_(
                Component.m_237113_("§c§lKizil Blaster Patlayici!"),
                true
            );
        } else {
            player.m_5661_(
                Component.m_237113_("§4Kizil Blaster"),
                true
            );
        }
    }
}
