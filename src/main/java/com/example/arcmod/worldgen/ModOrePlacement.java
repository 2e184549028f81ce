package com.example.arcmod.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Cevher placement zinciri:
 * - CountPlacement (deneme sayısı)
 * - InSquarePlacement (chunk içinde dağılım)
 * - Verilen yükseklik modifikatörü
 * - BiomeFilter
 */
public class ModOrePlacement {

    /**
     * Callers supply only the height rule. A null heightModifier makes List.of throw
     * NullPointerException, and the returned list cannot be modified.
     */
    public static List<PlacementModifier> orePlacement(PlacementModifier heightModifier) {
        // Modifiers apply in list order, so the biome filter stays last and checks the final
        // positions.
        return List.of(
                CountPlacement.m_191628_(1),            // Tek chunk başına 1 deneme
                InSquarePlacement.m_191715_(),          // Mekan dağılımı
                heightModifier,                         // Yükseklik stratejisi
                BiomeFilter.m_191561_()                 // Biyom filtresi
        );
    }
}
