package com.example.arcmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Configured Feature kaydı.
 * Burada ConfiguredFeature kayıt listesi ve cevher için kullanılan anahtar tanımlanır.
 */
public class ModConfiguredFeatures {
    /**
     * Entries added here are registered under the "arcmod" namespace. KIZIL_KOD_CEVHER_KEY uses
     * the same registry field, so the key and this register refer to one registry.
     */
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
            DeferredRegister.create(Registries.f_256911_, "arcmod");

    // Bu örnek nesneyi biz yalnızca Reference Key olarak kullanıyoruz.
    public static final ResourceKey<ConfiguredFeature<?, ?>> KIZIL_KOD_CEVHER_KEY =
            ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("arcmod", "kizil_kod_cevher"));
}
