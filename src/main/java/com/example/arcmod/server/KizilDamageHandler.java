/*
 * Cancels attacks of nine listed damage types on players whose Kizil capability flag is set. Other
 * entities, players without the flag and all other damage types pass through untouched.
 */
package com.example.arcmod.server;

import com.example.arcmod.capabilities.ModCapabilities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KizilDamageHandler {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Returns when m_5776_() on the entity's level is true, so canceling happens only in the
        // other case.
        if (event.getEntity().m_9236_().m_5776_()) return;

        if (event.getEntity() instanceof Player player) {
            // The flag is read on every event, so clearing it takes effect on the next attack.
            if (!ModCapabilities.getKizil(player).isKizilAdam()) return;

            DamageSource source = event.getSource();
            
            // Kizil Adam is immune to these damage types
            if (source.m_276093_(DamageTypes.f_268631_) || 
                source.m_276093_(DamageTypes.f_268468_) || 
                source.m_276093_(DamageTypes.f_268546_) ||
                source.m_276093_(DamageTypes.f_268434_) ||
                source.m_276093_(DamageTypes.f_268722_) ||
                source.m_276093_(DamageTypes.f_268469_) ||
                source.m_276093_(DamageTypes.f_268585_) ||
                source.m_276093_(DamageTypes.f_268612_) ||
                source.m_276093_(DamageTypes.f_268441_)) {
                
                // Canceling LivingAttackEvent stops the attack from going through at all, not just
                // the health loss.
                event.setCanceled(true);
            }
        }
    }
}
