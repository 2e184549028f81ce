/*
 * Keeps a static set of player UUIDs that have the slowing ability switched on, and applies it.
 * toggle, activate and deactivate edit the set and show the new state to the player. serverTick
 * runs per call over the whole set: it drops entries whose player is not found on the server, is
 * not alive, or lacks Items.f_42127_ in the chest slot, and it scales the motion of nearby
 * entities for the rest. onTickClient only draws particles around a player who is already in the
 * set.
 */
package com.example.arcmod.abilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TimeSlowMode {

    /**
     * Keyed by UUID, so serverTick has to look each player up in the server's player list on every
     * call; shared by every level passed in.
     */
    private static final Set<UUID> activePlayers = new HashSet<>();
    /** Factor by which slowed entities move. 0.1 = 10 % speed. */
    private static final double SLOW_FACTOR = 0.1;
    /**
     * Half-width of the box around the active player, in blocks; the box reaches 50 along each
     * axis, so its corners are farther than 50 away.
     */
    private static final double RANGE = 50.0;

    // ── API ──────────────────────────────────────────────────────────────────

    public static void toggle(Player player) {
        if (activePlayers.contains(player.m_20148_())) {
            deactivate(player);
        } else {
            activate(player);
        }
    }

    public static void activate(Player player) {
        activePlayers.add(player.m_20148_());
        player.m_5661_(Component.m_237113_("§aZaman Yavaşlatma Açıldı"), true);
    }

    public static void deactivate(Player player) {
        activePlayers.remove(player.m_20148_());
        player.m_5661_(Component.m_237113_("§cZaman Yavaşlatma Kapandı"), true);
    }

    public static boolean isActive(Player player) {
        return activePlayers.contains(player.m_20148_());
    }

    public static boolean isAnyActive() {
        return !activePlayers.isEmpty();
    }

    // ── Server tick ──────────────────────────────────────────────────────────

    public static void serverTick(ServerLevel level) {
        // Removals are gathered and applied after the loop because removing from a HashSet while a
        // for-each loop runs over it throws ConcurrentModificationException.
        List<UUID> toRemove = new ArrayList<>();

        for (UUID uuid : activePlayers) {
            ServerPlayer reactor = level.m_7654_().m_6846_().m_11259_(uuid);
            // Any of the three failures ends the mode for that player, who then has to activate it
            // again.
            if (reactor == null || !reactor.m_6084_() || !hasReactor(reactor)) {
                toRemove.add(uuid);
                continue;
            }
            // Slow all non-reactor-chest entities in range
            slowEntitiesNear(reactor, level);
        }

        activePlayers.removeAll(toRemove);
    }

    private static boolean hasReactor(Player player) {
        // Compares only the item type in the chest slot, so any stack of Items.f_42127_ counts.
        return player.m_6844_(EquipmentSlot.CHEST).m_41720_() == Items.f_42127_;
    }

    private static void slowEntitiesNear(ServerPlayer reactor, ServerLevel level) {
        AABB zone = reactor.m_20191_().m_82400_(RANGE);
        List<Entity> entities = level.m_6249_(reactor, zone, e ->
                e.m_6084_() && e != reactor
        );
        for (Entity entity : entities) {
            // Skip players who also wear the reactor chest
            if (entity instanceof Player p && hasReactor(p)) continue;
            Vec3 motion = entity.m_20184_();
            // The threshold is on squared length, so 0.0001 means a speed above 0.01. Example:
            // motion (0.5, 0, 0) has squared length 0.25 and becomes (0.05, 0, 0). This runs on
            // every call, so a still-moving entity is cut to a tenth again on each call, and an
            // entity in range of two active players is scaled twice.
            if (motion.m_82556_() > 0.0001) {
                entity.m_20256_(motion.m_82490_(SLOW_FACTOR));
                entity.f_19864_ = true;
            } else if (entity instanceof Projectile proj) {
                // Ensure projectiles also slow mid-air if they enter range (a moving one is
                // slowed once, above)
                proj.m_20256_(proj.m_20184_().m_82490_(SLOW_FACTOR));
                proj.f_19864_ = true;
            }
        }
    }

    // ── Client particles ─────────────────────────────────────────────────────

    public static void onTickClient(Player player) {
        // Reads the same static set as the server code, so particles appear only where this side's
        // set holds the player.
        if (!activePlayers.contains(player.m_20148_())) return;

        // Six particles per call, each at a random angle and a horizontal distance of 3 to 13
        // blocks (angle 0 and dist 3 give x + 3), at 1 to 4 blocks above the player's y.
        for (int i = 0; i < 6; i++) {
            double angle = Math.random() * Math.PI * 2;
            double dist = 3 + Math.random() * 10;
            double x = player.m_20185_() + Math.cos(angle) * dist;
            double z = player.m_20189_() + Math.sin(angle) * dist;
            player.m_9236_().m_7106_(
                    ParticleTypes.f_123789_,
                    x, player.m_20186_() + 1 + Math.random() * 3, z,
                    0, 0, 0
            );
        }
    }

    /**
     * Returns the live set itself, so changes made through it affect serverTick and every other
     * method here.
     */
    public static Set<UUID> getActivePlayers() {
        return activePlayers;
    }
}
