/*
 * Provides four block and item abilities with one shared pattern: each returns early when
 * level.m_5776_() is true or Items.f_42127_ is on the player's cooldown, does its work, then sets
 * that item's COOLDOWN_TICKS cooldown and sends a status message. eraseArea, pushGround and
 * transformBlock cast a 50-block ray from the eyes along the look vector and act around the hit
 * block. matterFusion works on the two held stacks instead. All four share one cooldown item, so
 * using any of them blocks the others for 20 ticks.
 */
package com.example.arcmod.abilities.kizil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class KizilBlockAbility {
    private static final int RANGE = 30;
    private static final int ERASE_SIZE = 5;
    private static final int PUSH_SIZE = 3;
    private static final int PUSH_DEPTH = 3;
    private static final int COOLDOWN_TICKS = 20;

    public static void eraseArea(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // Get target block
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(50.0));

        // OUTLINE and Fluid.NONE make the ray stop on block outline shapes and pass through
        // fluids.
        ClipContext ctx = new ClipContext(eyePos, end, ClipContext.Block.OUTLINE,
                                           ClipContext.Fluid.NONE, player);
        BlockHitResult hitResult = level.m_45547_(ctx);
        BlockPos targetPos = hitResult.m_82425_();

        // Erase 5x5x5 area
        int half = ERASE_SIZE / 2;
        // half = 5 / 2 = 2, so each axis runs -2..2, giving 5 × 5 × 5 = 125 positions centred on
        // the hit block.
        for (int x = -half; x <= half; x++) {
            for (int y = -half; y <= half; y++) {
                for (int z = -half; z <= half; z++) {
                    BlockPos pos = targetPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // pushGround and transformBlock use the same skip test, so states where
                    // m_60795_() is true and Blocks.f_50752_ are never touched by any of the
                    // three.
                    if (!state.m_60795_() && !state.m_60713_(Blocks.f_50752_)) {
                        level.m_46961_(pos, true);
                    }
                }
            }
        }

        // The cooldown is set after the loop whether or not any block changed, so erasing open
        // space still costs 20 ticks.
        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cBölge yok edildi!"), true);
    }

    public static void pushGround(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // Get target block
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(50.0));

        ClipContext ctx = new ClipContext(eyePos, end, ClipContext.Block.OUTLINE,
                                           ClipContext.Fluid.NONE, player);
        BlockHitResult hitResult = level.m_45547_(ctx);
        BlockPos targetPos = hitResult.m_82425_();

        // Push 3x3 blocks 3 levels down
        int half = PUSH_SIZE / 2;
        // half = 3 / 2 = 1, so the footprint is the 3 × 3 columns around the hit block, each
        // filled from its bottom destination upward.
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                // y runs -3, -2, -1, 0, and each source sits PUSH_DEPTH above its destination: 0
                // goes to -3, +1 to -2, +2 to -1, and +3 to 0. The offset-0 layer is read as a
                // source before it is written.
                for (int y = -PUSH_DEPTH; y <= 0; y++) {
                    BlockPos srcPos = targetPos.m_7918_(x, y + PUSH_DEPTH, z);
                    BlockPos dstPos = targetPos.m_7918_(x, y, z);

                    BlockState srcState = level.m_8055_(srcPos);
                    // A skipped source leaves its destination unchanged, so a gap or a
                    // Blocks.f_50752_ above keeps the block below it in place.
                    if (!srcState.m_60795_() && !srcState.m_60713_(Blocks.f_50752_)) {
                        level.m_7731_(dstPos, srcState, 3);
                        // The source is emptied only after its state was copied down; a fully
                        // solid column ends with offsets -3..0 filled and +1..+3 empty.
                        level.m_7731_(srcPos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cZemin itildi!"), true);
    }

    public static void transformBlock(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // Get target block
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(50.0));

        ClipContext ctx = new ClipContext(eyePos, end, ClipContext.Block.OUTLINE,
                                           ClipContext.Fluid.NONE, player);
        BlockHitResult hitResult = level.m_45547_(ctx);
        BlockPos targetPos = hitResult.m_82425_();

        BlockState state = level.m_8055_(targetPos);
        // This returns before the cooldown is set, so aiming at an excluded block costs nothing
        // and can be retried at once.
        if (state.m_60795_() || state.m_60713_(Blocks.f_50752_)) return;

        // Replace the target block
        level.m_7731_(targetPos, Blocks.f_50504_.m_49966_(), 3);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cBlok dönüştürüldü!"), true);
    }

    public static void matterFusion(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // Each failed check sends a message and returns before the cooldown is set.
        if (mainHand.m_41619_() || offHand.m_41619_()) {
            player.m_5661_(Component.m_237113_("§cHer iki elinde de farklı eşya tutmalısın!"), true);
            return;
        }

        // Stacks whose items match through m_150930_ are rejected whatever their counts.
        if (mainHand.m_150930_(offHand.m_41720_())) {
            player.m_5661_(Component.m_237113_("§cİki farklı eşya tutmalısın!"), true);
            return;
        }

        // Combine items
        int fusedCount = mainHand.m_41613_() + offHand.m_41613_();
        // Counts add and are capped at mainHand.m_41741_(): with that at 64, 40 + 50 = 90 becomes
        // 64, and the other 26 are lost once both hands are zeroed below.
        if (fusedCount > mainHand.m_41741_()) fusedCount = mainHand.m_41741_();

        // result is derived from mainHand alone, so the off-hand's item type never appears in it.
        ItemStack result = mainHand.m_41777_();
        result.m_41764_(fusedCount);

        player.m_21205_().m_41764_(0);
        player.m_21206_().m_41764_(0);
        player.m_150109_().m_150079_(result);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cMadde birleşti! (" + fusedCount + " adet)"), true);
    }
}
