/*
 * Runs the per-tick passives and five key-triggered abilities for players whose V1ntraa capability
 * flag is set. On the client, key presses become ability IDs 300 to 304 and are sent over the
 * network. The server receives them in handleToggle, checks the flag again and dispatches to the
 * handlers. Two static concurrent collections keyed by UUID hold per-player state: the flight set
 * and the giant-form countdown, which handleServer decrements each tick and revertGiant clears.
 * onTransform and onRevert reset both when the form starts or ends.
 */
package com.example.arcmod.abilities.v1ntraa;

import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.network.ModNetwork;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class V1ntraaAbilityManager {

    // Uçuş durumu
    private static final Set<UUID> flightPlayers = ConcurrentHashMap.newKeySet();

    // Dev form: the ticks left per player UUID, present only while the form is on
    private static final Map<UUID, Integer> giantTicks = new ConcurrentHashMap<>();
    /**
     * Counted down once per server tick of its player, so 300 ticks is 15 seconds at 20 ticks per
     * second.
     */
    private static final int GIANT_DURATION = 300;

    public static boolean isV1ntraa(Player player) {
        return ModCapabilities.getV1ntraa(player).isV1ntraa();
    }

    public static boolean isFlightActive(Player player) {
        return flightPlayers.contains(player.m_20148_());
    }

    public static boolean isGiantActive(Player player) {
        return giantTicks.containsKey(player.m_20148_());
    }

    public static void onTick(Player player) {
        if (!isV1ntraa(player)) return;

        if (player.m_9236_().m_5776_()) {
            handleClient(player);
        } else {
            handleServer(player);
        }
    }

    /**
     * Runs each server tick while the flag holds: fall distance is zeroed so no fall damage builds
     * up, air is refilled in water, and two hidden effects are renewed.
     */
    private static void handleServer(Player player) {
        // Düşme hasarı yok
        player.f_19789_ = 0;

        // ── Su etkileri ─────────────────────────────────────────────────
        if (player.m_20069_()) {
            // Hava miktarını doldur
            player.m_20301_(player.m_6062_());
        }

        // Sürekli iksir efektleri. They last 40 ticks and are reapplied every tick, so they never
        // lapse while the flag holds.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 40, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0, false, false));

        // ── Can regen (pasif, yavaş) ─────────────────────────────────────
        if (player.f_19797_ % 100 == 0 && player.m_21223_() < player.m_21233_()) {
            // Every 100 ticks, which is 5 seconds, one health point is added, capped at the
            // maximum, so 19.5 of 20 becomes 20, not 20.5. The check uses the entity's own tick
            // counter, so the exact moment differs from player to player.
            player.m_21153_(Math.min(player.m_21223_() + 1.0f, player.m_21233_()));
        }

        // Dev form süresi dolunca geri dön
        if (isGiantActive(player)) {
            // merge adds -1 and returns the new count, so the 300th tick after activation reaches
            // 0 and reverts the form. The revert only runs for server players, which are what
            // handleToggle passes in.
            if (giantTicks.merge(player.m_20148_(), -1, Integer::sum) <= 0) {
                if (player instanceof ServerPlayer sp) {
                    revertGiant(sp);
                }
            }
        }
    }

    /**
     * The flight key is sent as 304, so the server, which holds the flight permission, toggles it.
     */
    private static void handleClient(Player player) {
        // Key input kontrolü (client taraf)
        if (V1ntraaKeyMappings.FLIGHT_KEY.m_90859_()) {
            // Each key is checked every client tick, and a press sends one packet carrying its
            // ability ID: 300 is giant form, 301 lightning, 302 teleport and 303 telekinesis.
            ModNetwork.sendV1ntraaToggle(304);
        }
        if (V1ntraaKeyMappings.GIANT_KEY.m_90859_()) {
            ModNetwork.sendV1ntraaToggle(300);
        }
        if (V1ntraaKeyMappings.LIGHTNING_KEY.m_90859_()) {
            ModNetwork.sendV1ntraaToggle(301);
        }
        if (V1ntraaKeyMappings.TELEPORT_KEY.m_90859_()) {
            ModNetwork.sendV1ntraaToggle(302);
        }
        if (V1ntraaKeyMappings.TELEKINESIS_KEY.m_90859_()) {
            ModNetwork.sendV1ntraaToggle(303);
        }

        // Uçuş aktifken hareket güncelle
        if (isFlightActive(player)) {
            // While the set holds the player, the client sets both ability flags again every tick
            // and calls m_6885_ afterwards, so flight stays enabled.
            player.m_150110_().f_35935_ = true;
            player.m_150110_().f_35936_ = true;
            player.m_6885_();
        }
    }

    // ── Server-side ability handlers ──────────────────────────────────────

    public static void handleToggle(ServerPlayer player, int abilityId, float value) {
        // The capability is checked again on the server. IDs outside 300–304 are ignored.
        if (!isV1ntraa(player)) return;

        // The switch has no default case, so an unknown ID does nothing.
        switch (abilityId) {
            case 300 -> toggleGiantForm(player);
            case 301 -> throwLightning(player);
            case 302 -> teleport(player);
            case 303 -> telekinesis(player);
            case 304 -> toggleFlight(player);
        }
    }

    private static void toggleFlight(Player player) {
        // remove returns true if the UUID was present, so its negation is the new state: a present
        // UUID is removed and flight turns off, an absent one is added back and flight turns on.
        // The ability flags follow the new state, and the action bar then shows the result.
        boolean flightActive = !flightPlayers.remove(player.m_20148_());
        if (flightActive) flightPlayers.add(player.m_20148_());
        player.m_150110_().f_35935_ = flightActive;
        player.m_150110_().f_35936_ = flightActive;
        player.m_6885_();
        player.m_5661_(
            Component.m_237113_(flightActive ? "§eUcus: ACIK" : "§eUcus: KAPALI"), true);
    }

    private static void toggleGiantForm(ServerPlayer player) {
        if (isGiantActive(player)) {
            revertGiant(player);
        } else {
            // The countdown starts first, so isGiantActive is true from the next tick. Base max
            // health becomes 60 and health rises by 20 up to 60 (15 becomes 35), base attack
            // damage becomes 12, and the player is lifted 2 blocks.
            giantTicks.put(player.m_20148_(), GIANT_DURATION);
            // Dev form: can + hasarı artır
            player.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
            player.m_21153_(Math.min(player.m_21223_() + 20.0f, 60.0f));
            player.m_21051_(Attributes.f_22281_).m_22100_(12.0D);
            player.m_6034_(player.m_20185_(), player.m_20186_() + 2.0, player.m_20189_());
            player.m_5661_(Component.m_237113_("§4§lDevlesme: ACIK"), true);
        }
    }

    private static void revertGiant(ServerPlayer player) {
        // Sets fixed base values of 20 max health and 1 attack damage and clamps health to 20.
        // Dropping the countdown entry stops the tick path from counting.
        giantTicks.remove(player.m_20148_());
        player.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
        if (player.m_21223_() > 20.0f) player.m_21153_(20.0f);
        player.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
        player.m_5661_(Component.m_237113_("§7Devlesme: KAPALI"), true);
    }

    private static void throwLightning(ServerPlayer player) {
        Level level = player.m_9236_();
        // Bakılan noktaya yıldırım — 6 hasar
        HitResult result = player.m_19907_(50.0, 0.0f, false);
        if (result.m_6662_() == HitResult.Type.MISS) return;

        BlockPos targetPos;
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            // A block hit sends the bolt to the block above the one hit; any other hit sends it to
            // the hit entity's block position. The bolt is placed at the bottom center of that
            // block with 6 damage. The sound plays at the thrower even if bolt creation returns
            // null.
            targetPos = ((BlockHitResult) result).m_82425_().m_7494_();
        } else {
            targetPos = ((EntityHitResult) result).m_82443_().m_20183_();
        }

        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        if (lightning != null) {
            lightning.m_20219_(Vec3.m_82539_(targetPos));
            lightning.setDamage(6.0f);
            lightning.m_20874_(false);
            level.m_7967_(lightning);
        }
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private static void teleport(ServerPlayer player) {
        Level level = player.m_9236_();
        HitResult result = player.m_19907_(50.0, 0.0f, false);
        if (result.m_6662_() == HitResult.Type.MISS) return;

        Vec3 targetPos = result.m_82450_();
        // The hit point is floored on each axis, so (3.7, 64.2, -1.3) gives block (3, 64, -2).
        BlockPos blockPos = new BlockPos((int) Math.floor(targetPos.f_82479_), (int) Math.floor(targetPos.f_82480_),
            (int) Math.floor(targetPos.f_82481_));
        // A block hit lands on the floor of the space in front of the hit face, whichever face it
        // is, so never inside the hit block.
        if (result instanceof BlockHitResult blockHit) {
            blockPos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
            targetPos = Vec3.m_82539_(blockPos);
        }
        // The target block and the block above it must both fail this check, leaving room for a
        // player two blocks tall; otherwise the ability does nothing.
        if (level.m_8055_(blockPos).m_60804_(level, blockPos)
            || level.m_8055_(blockPos.m_7494_()).m_60804_(level, blockPos.m_7494_())) return;
        player.m_6021_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
        // The sound is played after teleporting, so it sounds at the destination.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private static void telekinesis(ServerPlayer player) {
        Level level = player.m_9236_();
        // The box reaches 10 blocks sideways in each direction, but only 5 below and 10 above the
        // player's feet.
        AABB searchBox = new AABB(
            player.m_20185_() - 10, player.m_20186_() - 5, player.m_20189_() - 10,
            player.m_20185_() + 10, player.m_20186_() + 10, player.m_20189_() + 10);

        // Only entities that are alive and are not players are collected; the thrower is excluded
        // by both tests.
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, searchBox,
            e -> e.m_6084_() && e != player && !(e instanceof Player));

        Vec3 look = player.m_20154_();
        for (LivingEntity entity : entities) {
            double dist = player.m_20270_(entity);
            // The box corners lie about 14.1 blocks away diagonally, so this check keeps only
            // entities within 10 blocks.
            if (dist <= 10) {
                // The velocity is set, marked to be sent to clients, and then pushed once more.
                // Looking along +x gives (2.0, 1.5, 0) plus (0.5, 0.5, 0), which is (2.5, 2.0, 0).
                // Only the horizontal parts of the look vector are used, so pitch does not change
                // the lift.
                entity.m_20334_(
                    look.f_82479_ * 2.0,
                    1.5,
                    look.f_82481_ * 2.0
                );
                entity.f_19864_ = true;
                // Havaya kaldır ve savur
                entity.m_5997_(look.f_82479_ * 0.5, 0.5, look.f_82481_ * 0.5);
            }
        }
        // The sound plays when anything was found, even if every entity was beyond the 10-block
        // check.
        if (!entities.isEmpty()) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11893_, SoundSource.PLAYERS, 0.5f, 1.5f);
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    public static void onTransform(Player player) {
        // Starting the form clears any leftover flight and giant state without touching
        // attributes.
        flightPlayers.remove(player.m_20148_());
        giantTicks.remove(player.m_20148_());
    }

    public static void onRevert(Player player) {
        // Giant attributes are reverted only for server players, while flight state and flags are
        // cleared on either side.
        if (isGiantActive(player) && player instanceof ServerPlayer sp) {
            revertGiant(sp);
        }
        flightPlayers.remove(player.m_20148_());
        player.m_150110_().f_35935_ = false;
        player.m_150110_().f_35936_ = false;
        player.m_6885_();
    }
}
