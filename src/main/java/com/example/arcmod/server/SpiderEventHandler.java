/*
 * Cancels an attack on a spider that KizilSpidersAbility reports as owned, when its
 * shouldPreventRetaliation check agrees for that attacker. It then calls m_6710_ with null on the
 * spider. It runs on the Forge bus for every LivingAttackEvent.
 */
package com.example.arcmod.server;

import com.example.arcmod.abilities.kizil.KizilSpidersAbility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpiderEventHandler {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        Entity target = event.getEntity();
        // m_7640_ may be null, as checked below; such attacks are never canceled here.
        Entity attacker = event.getSource().m_7640_();

        if (target instanceof Spider spider && attacker != null) {
            // Ownership is tested first, so the retaliation check only ever sees owned spiders.
            if (KizilSpidersAbility.isOwnedSpider(spider) && KizilSpidersAbility.shouldPreventRetaliation(spider, attacker)) {
                event.setCanceled(true);
                spider.m_6710_(null);
            }
        }
    }
}
