package com.example.arcmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * PlacedFeature tanımları.
 */
public class ModPlacedFeatures {
    public static final net.minecraftforge.registries.DeferredRegister<net.minecraft.world.level.levelgen.placement.PlacedFeature> PLACED_FEATURES =
            net.minecraftforge.registries.DeferredRegister.create(Registries.f_256988_, "arcmod");

    /**
     * The namespace matches PLACED_FEATURES. The "_placed" suffix keeps this id different from the
     * configured feature's "kizil_kod_cevher".
     */
    public static final ResourceKey<net.minecraft.world.level.levelgen.placement.PlacedFeature> KIZIL_KOD_CEVHER_PLACED =
            ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("arcmod", "kizil_kod_cevher_placed"));
}
