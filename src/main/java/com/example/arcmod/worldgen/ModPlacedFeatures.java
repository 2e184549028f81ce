/*
 * Declares a deferred registry for placed features under the arcmod namespace, plus a resource key
 * that names one placed feature in that registry.
 */
package com.example.arcmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.DeferredRegister;

/**
 * PlacedFeature tanımları.
 */
public class ModPlacedFeatures {
    /**
     * Entries queued here reach the game registry only after register is called on it with the mod
     * event bus.
     */
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES =
            DeferredRegister.create(Registries.f_256988_, "arcmod");

    /**
     * The key only names arcmod:kizil_kod_cevher_placed and binds no value, so lookups succeed
     * only once a feature exists under that id.
     */
    public static final ResourceKey<PlacedFeature> KIZIL_KOD_CEVHER_PLACED =
            ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("arcmod", "kizil_kod_cevher_placed"));
}
