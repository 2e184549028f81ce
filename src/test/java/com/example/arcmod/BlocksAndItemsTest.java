/*
 * Checks, through the ArcGame harness and its shared player, level and tick helpers, how the mod's
 * blocks, items and ore placement behave: stepping on the electric block, which pickaxe breaks the
 * red ore and what it drops, what eating the arc fragment does to a transformed and a plain
 * player, and the order of the ore placement modifiers. Tests that change the shared player put it
 * back afterwards (ground block, main hand, effects, health, character), so later tests start from
 * a plain player. mineOre is shared by both pickaxe tests.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.blocks.ModBlocks;
import com.example.arcmod.items.ArcModItems;
import com.example.arcmod.worldgen.ModOrePlacement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import org.junit.jupiter.api.Test;

/** The mod's blocks, the arc fragment and the ore placement chain. */
class BlocksAndItemsTest {

    // Standing on elektrik_blok gives speed and haste for 60 ticks.
    @Test
    void electricBlockGivesEffectsWhenSteppedOn() {
        // The block under the feet is saved so it can be put back once the electric block has done
        // its work.
        BlockPos under = player().m_20183_().m_7495_();
        BlockState ground = level().m_8055_(under);
        player().placeBlock(under, ModBlocks.ELEKTRIK_BLOK.get().m_49966_());
        // One tick with the player standing on the block lets the block's step handling give the
        // effects.
        tick(1);
        // The original ground is restored at once; the effects must outlast the block being gone.
        player().placeBlock(under, ground);
        for (var effect : List.of(MobEffects.f_19596_, MobEffects.f_19600_)) {
            // More than 55 rather than exactly 60 leaves room for ticks already counted down,
            // while still ruling out a short effect.
            assertTrue(player().getEffect(effect).getDuration() > 55, effect.toString());
        }
        // 60 more ticks must use up the first effect, which shows it was not renewed after the
        // block was removed.
        tick(60);
        assertFalse(player().hasEffect(MobEffects.f_19596_));
    }

    /** Mines a kizil_kod_cevher placed at pos holding the tool; returns whether it broke. */
    private static boolean mineOre(BlockPos pos, Item tool) {
        // A fresh ore is placed on each call, so the result does not depend on what the level held
        // there.
        player().placeBlock(pos, ModBlocks.KIZIL_KOD_CEVHER.get().m_49966_());
        player().setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(tool));
        try {
            return player().breakBlock(pos);
        } finally {
            player().setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }
    }

    // A netherite pickaxe mines kizil_kod_cevher, which drops a kizil_fragment.
    @Test
    void netheritePickaxeMinesOreForFragment() {
        // Each pickaxe test uses its own spot, (5, 5) here and (7, 7) below, so their ores never
        // share a position.
        BlockPos pos = new BlockPos(5, level().groundY(), 5);
        assertTrue(mineOre(pos, Items.NETHERITE_PICKAXE));
        assertTrue(level().m_8055_(pos).m_60795_());
        // level().drops keeps stacks from earlier tests too, so only the presence of a fragment is
        // checked.
        assertTrue(level().drops.stream().anyMatch(s -> s.m_41720_() == ArcModItems.KIZIL_FRAGMENT.get()));
    }

    // Rule: any other pickaxe (diamond) mines nothing.
    @Test
    void diamondPickaxeMinesNothing() {
        BlockPos pos = new BlockPos(7, level().groundY(), 7);
        // The drop count is taken first because the list keeps growing across tests; an equal
        // count afterwards proves nothing dropped.
        int drops = level().drops.size();
        assertFalse(mineOre(pos, Items.DIAMOND_PICKAXE));
        assertSame(ModBlocks.KIZIL_KOD_CEVHER.get(), level().m_8055_(pos).m_60734_());
        assertEquals(drops, level().drops.size());
    }

    // A Beratu77 player eating the arc fragment gets 12000 ticks of saturation; its tooltip has three lines.
    @Test
    void arcFragmentFeedsBeratu77() {
        chat("/donus_u77 beratu77");
        Item fragment = ArcModItems.ARC_FRAGMENT.get();
        player().eat(new ItemStack(fragment));
        // Reverting before the checks leaves the shared player plain even if an assertion fails;
        // the effect given on eating must still be there after the revert.
        chat("/donus_u77 kaldir");
        assertEquals(12000, player().getEffect(MobEffects.f_19618_).getDuration(), 1);
        assertTrue(player().m_6084_());

        List<Component> tooltip = new ArrayList<>();
        // The item fills the given list itself; getString keeps the § codes, so colour and bold
        // are compared too.
        fragment.m_7373_(new ItemStack(fragment), level(), tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("§9§lArc Fragment", "§7Beratu77 olarak yiyece §a10 dk doygunluk",
                "§7Yemeyenlere §cöldürücü zehir"), tooltip.stream().map(Component::getString).toList());
    }

    // Rule: anyone else is poisoned, withered and killed.
    @Test
    void arcFragmentKillsOthers() {
        player().eat(new ItemStack(ArcModItems.ARC_FRAGMENT.get()));
        // The finally block removes both effects and sets health back to 20, so the killed shared
        // player is usable again for later tests.
        try {
            assertTrue(player().hasEffect(MobEffects.f_19614_));
            assertTrue(player().hasEffect(MobEffects.f_19615_));
            assertFalse(player().m_6084_());
        } finally {
            player().removeEffect(MobEffects.f_19614_);
            player().removeEffect(MobEffects.f_19615_);
            player().m_21153_(20);
        }
    }

    // Count 1, in square, the given height rule, biome filter, in that order.
    @Test
    void orePlacementChainOrder() {
        // A real modifier is passed in so assertSame can prove it is placed unchanged at index 2,
        // not copied or rebuilt.
        PlacementModifier height = HeightRangePlacement.uniform(-64, 32);
        List<PlacementModifier> chain = ModOrePlacement.orePlacement(height);
        assertEquals(4, chain.size());
        // assertInstanceOf returns the cast value, so count() is read on it directly.
        assertEquals(1, assertInstanceOf(CountPlacement.class, chain.get(0)).count());
        assertInstanceOf(InSquarePlacement.class, chain.get(1));
        assertSame(height, chain.get(2));
        assertInstanceOf(BiomeFilter.class, chain.get(3));
    }
}
