/*
 * Toggles flight with a single static active flag that is shared by every Player passed in, not
 * kept per player. activate and deactivate set f_35936_ on m_150110_() (deactivate also clears
 * f_35935_) and call m_6885_(). While active, onTick re-asserts f_35936_ and zeroes f_19789_ when
 * m_5776_() is false, and spawns three particles per tick when it is true.
 */
package com.example.arcmod.abilities.kizil;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Kizil Adam ucus mantigi - sinirsiz ucus.
 */
public class KizilFlight {

    private static boolean active = false;

    public static boolean isActive() { return active; }

    public static void toggle(Player player) {
        if (active) {
            deactivate(player);
        } else {
            activate(player);
        }
    }

    public static void activate(Player player) {
        active = true;
        player.m_150110_().f_35936_ = true;
        player.m_6885_();
        player.m_5661_(Component.m_237113_("§aKızıl Uçuş Açıldı"), true);
    }

    public static void deactivate(Player player) {
        active = false;
        player.m_150110_().f_35936_ = false;
        player.m_150110_().f_35935_ = false;
        player.m_6885_();
        player.m_5661_(Component.m_237113_("§cKızıl Uçuş Kapandı"), true);
    }

    public static void onTick(Player player) {
        if (!active) return;

        if (!player.m_9236_().m_5776_()) {
            // This is set again on every tick, so anything else that clears it is undone for as
            // long as the flag stays on.
            player.m_150110_().f_35936_ = true;
            // Dusme hasarini sifirla
            player.f_19789_ = 0.0F;
        }
        if (player.m_9236_().m_5776_()) {
            for (int i = 0; i < 3; i++) {
                double ox = (Math.random() - 0.5) * 0.6;
                double oz = (Math.random() - 0.5) * 0.6;
                player.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    player.m_20185_() + ox, player.m_20186_() + Math.random() * 0.2, player.m_20189_() + oz,
                    0, 0.05, 0);
            }
        }
    }
}
