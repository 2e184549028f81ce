/*
 * Block that gives living entities two timed mob effects from its m_7892_ override; everything
 * else comes from Block and the properties passed in at registration.
 */
package com.example.arcmod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ElectricBlock extends Block {

    public ElectricBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level,
            BlockPos pos, Entity entity) {
        // Runs only when level.m_5776_() is false and the entity is a LivingEntity; other entities
        // are ignored. Amplifier 0 is the lowest effect level, and both trailing boolean flags are
        // false.
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            // 3 saniyelik (60 tick) iki efekt
            living.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_, 60, 0, false, false));
            living.m_7292_(new MobEffectInstance(
                    MobEffects.f_19600_, 60, 0, false, false));
        }
    }
}
