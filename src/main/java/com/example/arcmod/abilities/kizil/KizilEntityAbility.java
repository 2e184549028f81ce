/*
 * Entity-targeting abilities that all pick their target through getNearestEntity: telekinesis
 * grabs a target and throws it, bodyMerge rides one, and showMemory broadcasts its type and
 * whole-number coordinates. Telekinesis state lives in three static fields shared by every player,
 * so only one target can be held at a time. telekinesis starts a hold or throws, and
 * tickTelekinesis must run every tick to keep the target lifted and to auto-throw after
 * TELEKINESIS_HOLD_TICKS.
 */
package com.example.arcmod.abilities.kizil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KizilEntityAbility {
    private static final int TELEKINESIS_RANGE = 15;
    private static final double TELEKINESIS_LIFT = 5.0;
    private static final int TELEKINESIS_HOLD_TICKS = 60;
    private static final double LAUNCH_SPEED = 2.0;
    private static final int BODY_MERGE_DURATION = 600;
    private static final int COOLDOWN_TICKS = 20;

    // Track telekinesis state server-side
    private static Entity telekinesisTarget = null;
    /**
     * Counts the ticks since the hold began and is reset to 0 on every grab and every throw.
     */
    private static int telekinesisTicks = 0;
    private static boolean telekinesisHolding = false;

    public static void telekinesis(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // If already holding, throw
        if (telekinesisHolding && telekinesisTarget != null) {
            // A call made while holding throws instead of searching, setting the target's velocity
            // to the look vector × LAUNCH_SPEED (2.0).
            Vec3 look = player.m_20154_();
            telekinesisTarget.m_20256_(look.m_82490_(LAUNCH_SPEED));
            telekinesisTarget.f_19864_ = true;
            telekinesisTarget = null;
            telekinesisHolding = false;
            telekinesisTicks = 0;

            player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
            player.m_5661_(Component.m_237113_("§cHedef fırlatıldı!"), true);
            return;
        }

        // Get target entity
        Entity target = getNearestEntity(player, TELEKINESIS_RANGE);
        if (target == null) {
            player.m_5661_(Component.m_237113_("§cHedef bulunamadı!"), true);
            return;
        }

        // Start telekinesis
        telekinesisTarget = target;
        // Grabbing sets no cooldown; only a throw does, either here or in tickTelekinesis.
        telekinesisTicks = 0;
        telekinesisHolding = true;
        player.m_5661_(Component.m_237113_("§cTelkinezi aktif! 3 saniye bekle ve fırlat."), true);
    }

    /**
     * The lift step runs before the release check, so on tick 60 (3 seconds at 20 ticks per
     * second) the target is first placed above the player and then launched from there.
     */
    public static void tickTelekinesis(Player player) {
        if (!telekinesisHolding || telekinesisTarget == null) return;

        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        telekinesisTicks++;

        // Lift target above player
        Vec3 targetPos = player.m_20182_().m_82520_(0.0, TELEKINESIS_LIFT, 0.0);
        // Moving the target to 5.0 above the player's position and zeroing its motion every tick
        // makes it hover there instead of falling.
        telekinesisTarget.m_6034_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
        telekinesisTarget.m_20334_(0.0, 0.0, 0.0);
        telekinesisTarget.f_19864_ = true;

        // After 3 seconds, auto release
        if (telekinesisTicks >= TELEKINESIS_HOLD_TICKS) {
            Vec3 look = player.m_20154_();
            telekinesisTarget.m_20256_(look.m_82490_(LAUNCH_SPEED));
            telekinesisTarget.f_19864_ = true;

            telekinesisTarget = null;
            telekinesisHolding = false;
            telekinesisTicks = 0;

            player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
            player.m_5661_(Component.m_237113_("§cHedef fırlatıldı!"), true);
        }
    }

    public static void bodyMerge(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // Get target entity
        Entity target = getNearestEntity(player, 10.0);
        // instanceof is false for null, so this branch is what handles getNearestEntity finding
        // nothing.
        if (!(target instanceof LivingEntity)) {
            player.m_5661_(Component.m_237113_("§cGeçerli hedef bulunamadı!"), true);
            return;
        }

        // Dismount first, then ride the target
        if (player.m_20159_()) {
            player.m_8127_();
        }
        player.m_7998_(target, true);

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cBirleşme aktif! (30 saniye)"), true);
    }

    public static void showMemory(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        // Get target entity
        Entity target = getNearestEntity(player, 10.0);
        if (target == null) {
            player.m_5661_(Component.m_237113_("§cHedef bulunamadı!"), true);
            return;
        }

        Vec3 targetPos = target.m_20182_();

        // Send to all nearby players
        List<Player> nearbyPlayers = level.m_6443_(
                Player.class,
                target.m_20191_().m_82400_(30.0),
                p -> p.m_6084_()
        );

        // The casts to int truncate toward zero, so -3.7 shows as -3 and 3.7 as 3.
        Component message = Component.m_237113_("§c§l[Kızıl Hafıza] §f" +
                target.m_6095_().m_147048_() +
                " - Konum: " + (int)targetPos.f_82479_ + ", " + (int)targetPos.f_82480_ + ", " + (int)targetPos.f_82481_);

        for (Player p : nearbyPlayers) {
            p.m_5661_(message, false);
        }

        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cHafıza gösterildi!"), true);
    }

    /**
     * Candidates are live LivingEntity instances other than the player inside the axis-aligned box
     * that runs from the eyes to range along the look vector, grown by 1.5 on each side. The one
     * nearest by m_20270_ wins, ties keep the first found, and an empty box gives null. Because it
     * is a box, a diagonal look covers far more than the ray, so entities off the line can be
     * chosen.
     */
    private static Entity getNearestEntity(Player player, double range) {
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(range));

        List<Entity> entities = player.m_9236_().m_6443_(
                Entity.class,
                new AABB(eyePos, end).m_82400_(1.5),
                e -> e.m_6084_() && e != player && e instanceof LivingEntity
        );

        Entity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (Entity e : entities) {
            double dist = player.m_20270_(e);
            if (dist < closestDist) {
                closestDist = dist;
                closest = e;
            }
        }
        return closest;
    }
}
