/*
 * Runs a toggled arms mode for players. While it is on, each tick where m_5776_() is true scans a
 * sphere of radius 10 around the player for blocks. That tick keeps the nearest block as an
 * anchor, steers the player's motion relative to it and draws particles. Ticks where m_5776_() is
 * false count down the attack cooldown used by attackNearestEntity, which hits the closest living
 * entity in a box along the look line. Active players and cooldowns are keyed by UUID, while
 * nearbyBlocks, closestBlock and flying are single static fields; scanNearbyBlocks writes them
 * before updateFlight and spawnArmParticles read them.
 */
package com.example.arcmod.abilities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The arms flag and the attack cooldown are kept per player UUID, so a client and its own server
 * player share them in one game. The flight state and target belong to the client's local player.
 */
public class ElectricClimb {
    /**
     * A player's arms are on exactly when their UUID is in this set; there is no separate boolean.
     */
    private static final Set<UUID> armsPlayers = ConcurrentHashMap.newKeySet();
    /**
     * Serves both as the radius of the block scan and as the length of the attack search line.
     */
    private static final double ATTACK_REACH = 10.0; // 10 blok kol uzun menzil!

    // Uçuş durumu
    private static boolean flying = false;
    /**
     * Reused across ticks: cleared at the start of every scan, then sorted nearest first.
     */
    private static List<BlockPos> nearbyBlocks = new ArrayList<>();
    /**
     * Changed by a scan only when it finds blocks; onTick and toggleArms set it to null so flight
     * never steers toward a stale anchor.
     */
    private static BlockPos closestBlock = null;

    /**
     * Remaining ticks before the next attack; a missing key means the player may attack now.
     */
    private static final Map<UUID, Integer> attackCooldowns = new ConcurrentHashMap<>();

    public static void toggleArms(Player player) {
        // remove returns true when the UUID was present, so armsActive holds the new state, and
        // the add runs only when turning on.
        boolean armsActive = !armsPlayers.remove(player.m_20148_());
        if (armsActive) armsPlayers.add(player.m_20148_());
        // Turning off clears the shared flight state at once, so isFlying and the beam particles
        // stop without waiting for a tick.
        if (!armsActive) {
            flying = false;
            closestBlock = null;
        }
        player.m_5661_(
            Component.m_237113_(armsActive ? "§aKollar Açıldı" : "§cKollar Kapandı"), true);
    }

    /**
     * Scanning and flight run only when m_5776_() is true. The attack cooldown counts down only
     * on the server, where attackNearestEntity runs, so once per tick.
     */
    public static void onTick(Player player) {
        if (!isArmsActive(player)) return;
        if (player.m_9236_().m_5776_()) {
            spawnArmParticles(player);
            // Yakınlardaki blokları tara
            scanNearbyBlocks(player);

            // Uçuş kontrolü
            if (nearbyBlocks.isEmpty()) {
                flying = false;
                closestBlock = null;
            } else {
                flying = true;
                updateFlight(player);
            }
        }

        if (!player.m_9236_().m_5776_()) {
            // Returning null from computeIfPresent deletes the entry, so a stored 10 reaches 1
            // after nine ticks and is removed on the tenth, which ends the cooldown.
            attackCooldowns.computeIfPresent(player.m_20148_(), (id, ticks) -> ticks > 1 ? ticks - 1 : null);
        }
    }

    /**
     * Yakındaki katı blokları tarar ve en yakınını seçer
     */
    private static void scanNearbyBlocks(Player player) {
        nearbyBlocks.clear();
        BlockPos playerPos = player.m_20183_();
        // The loops visit a 21×21×21 cube, 9261 positions per call. The distance check below trims
        // this to a sphere, since the cube's corners lie about 17 away.
        int range = 10;

        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    BlockState state = player.m_9236_().m_8055_(checkPos);
                    // Sadece katı blokları bul (hava ve sıvı hariç)
                    if (!state.m_60795_() && state.m_60804_(player.m_9236_(), checkPos)) {
                        Vec3 blockVec = new Vec3(checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 0.5, checkPos.m_123343_() + 0.5);
                        // Measures from m_20182_ to the block centre, the same measure the sort
                        // uses, so index 0 ends up as the nearest candidate.
                        double dist = player.m_20182_().m_82554_(blockVec);
                        if (dist <= ATTACK_REACH) {
                            nearbyBlocks.add(checkPos);
                        }
                    }
                }
            }
        }

        // En yakın bloğu bul
        nearbyBlocks.sort(Comparator.comparingDouble(b ->
            player.m_20182_().m_82554_(new Vec3(b.m_123341_() + 0.5, b.m_123342_() + 0.5, b.m_123343_() + 0.5))));

        // With no candidates, closestBlock keeps its old value here; onTick then clears it.
        if (!nearbyBlocks.isEmpty()) {
            closestBlock = nearbyBlocks.get(0);
        }
    }

    /**
     * Oyuncuyu en yakın bloğa doğru uçurur veya sürükler
     */
    private static void updateFlight(Player player) {
        if (closestBlock == null) return;

        // Distances are taken from a point at 0.8 of the m_20206_ height, not from m_20182_, and
        // the push-away check below uses this point too.
        Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20206_() * 0.8, 0); // Göğüs hizası
        Vec3 blockCenter = new Vec3(closestBlock.m_123341_() + 0.5, closestBlock.m_123342_() + 0.5, closestBlock.m_123343_() + 0.5);
        Vec3 toBlock = blockCenter.m_82546_(playerPos);
        double dist = toBlock.m_82553_();

        // Oyuncunun baktığı yön
        Vec3 lookDir = player.m_20154_();
        Vec3 moveDir = player.m_20184_();
        // Picks the branch: below 0.1 the player gets only a small nudge toward the block,
        // otherwise the look direction drives the pull.
        double currentSpeed = moveDir.m_165924_();

        if (currentSpeed < 0.1) {
            // Hareket yoksa hafifçe bloğa doğru it
            Vec3 toBlockHorizontal = new Vec3(toBlock.f_82479_, 0, toBlock.f_82481_).m_82541_();
            player.m_20334_(
                moveDir.f_82479_ + toBlockHorizontal.f_82479_ * 0.05,
                moveDir.f_82480_ + toBlock.f_82480_ * 0.02,
                moveDir.f_82481_ + toBlockHorizontal.f_82481_ * 0.05
            );
        } else {
            // Hareket varken baktığı yöne doğru güçlü çek
            Vec3 horizontalLook = new Vec3(lookDir.f_82479_, 0, lookDir.f_82481_).m_82541_();
            Vec3 toBlockHorizontal = new Vec3(toBlock.f_82479_, 0, toBlock.f_82481_).m_82541_();

            // Bloğa doğru bakıyorsa güçlü çek
            double dot = horizontalLook.m_82526_(toBlockHorizontal);
            // For unit vectors, dot > 0.3 means the horizontal look is within about 72 degrees of
            // the block's direction.
            if (dot > 0.3) {
                double pullStrength = 0.08;
                // The vertical pull is capped at -0.1 downward: a block 5 below would give -0.15
                // and is clamped, while one 2 above gives +0.06.
                player.m_20334_(
                    moveDir.f_82479_ + horizontalLook.f_82479_ * pullStrength + toBlockHorizontal.f_82479_ * 0.02,
                    moveDir.f_82480_ + Math.max(-0.1, toBlock.f_82480_ * 0.03),
                    moveDir.f_82481_ + horizontalLook.f_82481_ * pullStrength + toBlockHorizontal.f_82481_ * 0.02
                );
            } else {
                // Baktığı yön farklıysa sürtünme
                double friction = 0.95;
                // Looking away from the block only slows horizontal motion by 5% and vertical
                // motion by 2%, on top of the general damping that follows.
                player.m_20334_(
                    moveDir.f_82479_ * friction,
                    moveDir.f_82480_ * 0.98,
                    moveDir.f_82481_ * friction
                );
            }
        }

        // Çok yakınsa bloktan uzağa it
        if (dist < 2.0) {
            // Within 2 of the anchor, a push of length 0.1 pointing from the block centre toward
            // the chest point is added after whichever branch ran.
            Vec3 pushAway = playerPos.m_82546_(blockCenter).m_82541_().m_82490_(0.1);
            player.m_20256_(player.m_20184_().m_82549_(pushAway));
        }

        // Sürtünme uygula
        player.m_20256_(player.m_20184_().m_82542_(0.98, 0.99, 0.98));

        // Düşmeyi engelle
        player.f_19789_ = 0;
        player.f_19864_ = true;
    }

    // ===== ENTITY SALDIRI =====
    public static void attackNearestEntity(Player player) {
        if (!isArmsActive(player)) return;
        // A pending cooldown makes the call a no-op. The cooldown is set only when a target is
        // found, so a miss can be retried at once.
        if (attackCooldowns.containsKey(player.m_20148_())) return;

        Entity target = getNearestEntityInFront(player);
        if (target != null) {
            // Deals a fixed 6.0 damage whatever the distance, then sets f_19864_ on the target.
            target.m_6469_(player.m_269291_().m_269425_(), 6.0f);
            target.f_19864_ = true;

            // Counted down only by the m_5776_()-false branch of onTick, so it lasts 10 of those
            // ticks.
            attackCooldowns.put(player.m_20148_(), 10); // 0.5 saniye bekleme (hızlı saldırı)

            // Elektrik kolu saldırı efekti
            for (int i = 0; i < 10; i++) {
                player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    target.m_20185_() + (Math.random()-0.5)*1,
                    target.m_20186_() + Math.random()*target.m_20206_(),
                    target.m_20189_() + (Math.random()-0.5)*1,
                    (Math.random()-0.5)*0.3, Math.random()*0.3, (Math.random()-0.5)*0.3);
            }
        }
    }

    public static Entity getNearestEntityInFront(Player player) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(ATTACK_REACH));

        // An axis-aligned box around the line, grown by 1.0, so it reaches 1 behind the start and,
        // for diagonal looks, well off to the sides; there is no cone test.
        AABB box = new AABB(start, end).m_82400_(1.0);
        List<Entity> entities = player.m_9236_().m_6443_(Entity.class, box,
            e -> e.m_6084_() && e != player && e instanceof LivingEntity);

        Entity closest = null;
        double closestDist = Double.MAX_VALUE;
        // Keeps the entity with the smallest m_20270_ distance; returns null when the box holds no
        // living entity other than the player.
        for (Entity e : entities) {
            double dist = player.m_20270_(e);
            if (dist < closestDist) {
                closestDist = dist;
                closest = e;
            }
        }
        return closest;
    }

    private static void spawnArmParticles(Player player) {
        Vec3 feet = player.m_20182_();
        // Ayaklardan elektrik partikülleri
        for (double d = 0; d < 2.5; d += 0.3) {
            // Nine points from 0 to 2.4 above the feet, each particle given a fixed upward speed
            // of 0.1.
            Vec3 point = feet.m_82520_(0, d, 0);
            player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                point.f_82479_ + (Math.random() - 0.5) * 0.3,
                point.f_82480_,
                point.f_82481_ + (Math.random() - 0.5) * 0.3,
                (Math.random() - 0.5) * 0.05, 0.1, (Math.random() - 0.5) * 0.05);
        }

        // Uçarken blok çeken elektrik ışını
        if (flying && closestBlock != null) {
            Vec3 playerTop = feet.m_82520_(0, player.m_20206_() * 0.8, 0);
            Vec3 blockCenter = new Vec3(closestBlock.m_123341_() + 0.5, closestBlock.m_123342_() + 0.5, closestBlock.m_123343_() + 0.5);

            // t runs from 1/6 to 5/6, so the five particles fall between the chest point and the
            // block centre without landing on either end.
            for (int i = 0; i < 5; i++) {
                double t = (i + 1) / 6.0;
                Vec3 armPoint = playerTop.m_165921_(blockCenter, t);
                player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                    armPoint.f_82479_ + (Math.random() - 0.5) * 0.2,
                    armPoint.f_82480_ + (Math.random() - 0.5) * 0.2,
                    armPoint.f_82481_ + (Math.random() - 0.5) * 0.2,
                    0, 0.05, 0);
            }
        }
    }

    public static boolean isArmsActive(Player player) { return armsPlayers.contains(player.m_20148_()); }
    /**
     * Reads the single static flag, last set by a tick where m_5776_() was true or by toggleArms,
     * whichever player that was.
     */
    public static boolean isFlying() { return flying; }
}
