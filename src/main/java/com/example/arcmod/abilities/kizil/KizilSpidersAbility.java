/*
 * Tracks which summoned spiders belong to which player and steers their targets. summon spawns up
 * to two spiders per use at a point along the player's look, capped at ten live ones per owner. It
 * records each spider under the owner's UUID in ownerSpiders and in the ownedSpiderUUIDs set, then
 * aims it at the nearest non-player. tickSpiders drops dead or removed spiders, discards those
 * more than 50 blocks from their owner, clears any target that is the owner and picks a new one
 * when needed. Both records are static, shared by every caller, and every add and removal path
 * updates both.
 */
package com.example.arcmod.abilities.kizil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Kızıl Adam — Örümcek Limiti
 *
 * Maksimum 10 örümcek çağırabilir.
 * Çağır butonuna basınca 2 örümcek çağrılır (baktığın noktaya).
 * Örümcekler kendi "efendilerini" hedef almaz.
 */
public class KizilSpidersAbility {

    private static final int MAX_SPIDERS = 10;
    private static final int SPIDERS_PER_USE = 2;
    private static final int LOOK_REACH = 20;
    private static final int TARGET_SEARCH_RADIUS = 20;
    private static final int COOLDOWN_TICKS = 30;

    // Her oyuncunun spawn ettiği örümcekler: player UUID -> List<Spider>
    private static final Map<UUID, List<Spider>> ownerSpiders = new HashMap<>();

    // Hızlı sorgulama için: sahipli örümceklerin UUID'leri
    private static final Set<UUID> ownedSpiderUUIDs = new HashSet<>();

    /** Bu örümcek bir Kızıl'ın maskotu mu? UUID kaydıyla kontrol */
    public static boolean isOwnedSpider(Spider spider) {
        // Checks only the set, so it answers for any owner without walking the per-owner lists.
        return ownedSpiderUUIDs.contains(spider.m_20148_());
    }

    /** Verilen örümcek belirtilen oyuncunun mu? */
    public static boolean isOwnedBy(Spider spider, Player player) {
        if (player == null) return false;
        List<Spider> spiders = ownerSpiders.get(player.m_20148_());
        // Gives false when the owner has no entry yet; membership is tested on the stored list,
        // not on the UUID set.
        return spiders != null && spiders.contains(spider);
    }

    /**
     * Hedef, örümceğin sahibi olan oyuncuysa true döner.
     */
    public static boolean shouldPreventRetaliation(Spider spider, Entity target) {
        if (target instanceof Player player) {
            return isOwnedBy(spider, player);
        }
        return false;
    }

    /** Oyuncu için 2 örümcek çağırır (maks 10). Baktığı noktaya spawn eder. */
    public static void summon(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        // Returns silently while the Items.f_42127_ cooldown runs, which the other Kizil abilities
        // also set.
        if (player.m_36335_().m_41519_(Items.f_42127_)) return;

        UUID ownerUUID = player.m_20148_();
        // Dead or removed spiders are cleared first so they no longer count toward the cap of 10.
        cleanDeadSpiders(ownerUUID);
        List<Spider> current = ownerSpiders.getOrDefault(ownerUUID, new ArrayList<>());

        if (current.size() >= MAX_SPIDERS) {
            player.m_5661_(Component.m_237113_("§cMaksimum orumcek sayisina ulasildi! (" + MAX_SPIDERS + ")"), true);
            return;
        }

        // With 9 live spiders this is min(2, 10 − 9) = 1, so the total never passes 10.
        int toSpawn = Math.min(SPIDERS_PER_USE, MAX_SPIDERS - current.size());

        for (int i = 0; i < toSpawn; i++) {
            BlockPos spawnPos = findSpawnPos(player);
            if (spawnPos == null) continue;

            Spider spider = new Spider(EntityType.f_20479_, level);
            // Centres the spider on the chosen block: block (12, 64, -3) gives (12.5, 64, -2.5).
            spider.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
            spider.m_6593_(Component.m_237113_("§c§lKizil Orumcek"));
            spider.m_20340_(true);
            spider.m_21557_(false);
            spider.m_21530_();
            level.m_7967_(spider);
            current.add(spider);
            // Recorded in both the owner's list and the UUID set, so isOwnedSpider and isOwnedBy
            // agree.
            ownedSpiderUUIDs.add(spider.m_20148_());

            // Hemen hedef ara ve suldur
            LivingEntity target = findTargetNearSpider(spider, player);
            if (target != null) {
                spider.m_6710_(target);
            }
        }

        // Stores the list back, which matters when getOrDefault made a new one for a first-time
        // owner.
        ownerSpiders.put(ownerUUID, current);
        player.m_36335_().m_41524_(Items.f_42127_, COOLDOWN_TICKS);
        player.m_5661_(Component.m_237113_("§cOrumcek cagirildi! (" + current.size() + "/" + MAX_SPIDERS + ")"), true);
    }

    /** Örümceklerin hedeflerini günceller, ölü veya uzaklaşmış olanları temizler */
    public static void tickSpiders(Level level) {
        if (level.m_5776_()) return;

        Iterator<Map.Entry<UUID, List<Spider>>> iter = ownerSpiders.entrySet().iterator();
        while (iter.hasNext()) {
            var entry = iter.next();
            UUID ownerUUID = entry.getKey();
            List<Spider> spiders = entry.getValue();
            // m_46003_ looks the owner up by UUID in this level; when it gives null, that owner's
            // spiders are left untouched this pass.
            Player owner = level.m_46003_(ownerUUID);
            if (owner == null) continue;

            for (Iterator<Spider> it = spiders.iterator(); it.hasNext(); ) {
                Spider spider = it.next();
                if (!spider.m_6084_() || spider.m_213877_()) {
                    ownedSpiderUUIDs.remove(spider.m_20148_());
                    it.remove();
                    continue;
                }
                // Maskot efendisinden 50+ blok uzaklaşırsa kaldır
                if (spider.m_20270_(owner) > 50.0f) {
                    ownedSpiderUUIDs.remove(spider.m_20148_());
                    spider.m_146870_();
                    it.remove();
                    continue;
                }

                // Mevcut hedef kontrolü
                LivingEntity currentTarget = spider.m_5448_();
                // A spider that has turned on its owner loses that target and then falls through
                // to the new search below.
                if (currentTarget == owner) {
                    // Owner'a saldırıyor — hedefi temizle
                    spider.m_6710_(null);
                    currentTarget = null;
                }

                // Hedef yoksa veya ölmüşse yeniden ara
                if (currentTarget == null || !currentTarget.m_6084_()) {
                    LivingEntity newTarget = findTargetNearSpider(spider, owner);
                    if (newTarget != null) {
                        spider.m_6710_(newTarget);
                    }
                }
            }
        }
    }

    /** Örümcek ölünce/silinince map'ten temizle */
    public static void onSpiderDespawn(UUID ownerUUID, Spider spider) {
        List<Spider> spiders = ownerSpiders.get(ownerUUID);
        if (spiders != null) spiders.remove(spider);
        // The set entry is removed even when the owner has no list.
        ownedSpiderUUIDs.remove(spider.m_20148_());
    }

    /** Oyuncunun aktif örümcek sayısı */
    public static int getSpiderCount(UUID ownerUUID) {
        // Counts after clearing dead spiders, so an owner without an entry reads 0.
        cleanDeadSpiders(ownerUUID);
        return ownerSpiders.getOrDefault(ownerUUID, Collections.emptyList()).size();
    }

    // ==================================================================

    private static void cleanDeadSpiders(UUID ownerUUID) {
        List<Spider> spiders = ownerSpiders.get(ownerUUID);
        if (spiders == null) return;
        spiders.removeIf(s -> {
            if (!s.m_6084_() || s.m_213877_()) {
                ownedSpiderUUIDs.remove(s.m_20148_());
                return true;
            }
            return false;
        });
    }

    /**
     * Returns the nearest live non-player in a 40-block cube around the spider, excluding itself,
     * the owner and owned spiders, or null when there is none.
     */
    private static LivingEntity findTargetNearSpider(Spider spider, Player owner) {
        Level level = spider.m_9236_();
        AABB searchBox = new AABB(
                spider.m_20185_() - TARGET_SEARCH_RADIUS, spider.m_20186_() - TARGET_SEARCH_RADIUS, spider.m_20189_() - TARGET_SEARCH_RADIUS,
                spider.m_20185_() + TARGET_SEARCH_RADIUS, spider.m_20186_() + TARGET_SEARCH_RADIUS, spider.m_20189_() + TARGET_SEARCH_RADIUS);

        // Every player is excluded, the owner included; spiders not in the owned set stay
        // eligible.
        List<LivingEntity> candidates = level.m_6443_(LivingEntity.class, searchBox,
                e -> e.m_6084_()
                        && e != spider
                        && e != owner
                        && !(e instanceof Spider s && isOwnedSpider(s))
                        && !(e instanceof Player)); // Oyunculara saldırma

        LivingEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (LivingEntity e : candidates) {
            // Diğer örümcekler de hedef olabilir (sahipli olanlar hariç)
            double dist = spider.m_20270_(e);
            if (dist < closestDist) { closestDist = dist; closest = e; }
        }
        return closest;
    }

    private static BlockPos findSpawnPos(Player player) {
        Level level = player.m_9236_();
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eyePos.m_82549_(look.m_82490_(10.0));

        // Samples 11 points, d = 0 to 10, one block apart along the 10-block look ray from the
        // eyes; d = 3 is the point 3 blocks out.
        for (double d = 0; d <= 10.0; d += 1.0) {
            Vec3 pos = eyePos.m_165921_(end, d / 10.0);
            // floor before the cast makes negative coordinates round down: -0.5 maps to block -1.
            BlockPos blockPos = new BlockPos((int)Math.floor(pos.f_82479_), (int)Math.floor(pos.f_82480_), (int)Math.floor(pos.f_82481_));
            // The nearest qualifying point to the eyes wins, even if farther points also qualify.
            if (level.m_8055_(blockPos).m_60795_() && level.m_8055_(blockPos.m_7495_()).m_60804_(level, blockPos.m_7495_())) {
                return blockPos;
            }
        }
        // The fallback, when no sample qualifies, is the player's block shifted two along +x with
        // no check on that block, so this method never returns null.
        return player.m_20183_().m_7918_(2, 0, 0);
    }
}
