/*
 * Fires the five projectiles through the network send methods after picking a form with
 * /donus_u77, ticks the server until the shot entity is removed, then checks the spider it was
 * aimed at. fired() finds the shot, flies() waits out its flight, and aim() resets position and
 * pitch. revert() restores form, pitch, m_21153_(20) and m_20095_ so the next test starts alike.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.entities.KizilBlaster;
import com.example.arcmod.entities.KizilKodBlade;
import com.example.arcmod.entities.KodAtesi;
import com.example.arcmod.entities.ModElectricBallProjectile;
import com.example.arcmod.entities.ModEngramProjectile;
import com.example.arcmod.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Spider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The five projectiles, fired by the attacks that launch them. */
class ProjectilesTest {

    /** A spider (16 health) floating in the shot's path, 5 blocks in front of the player. */
    private static Spider target() {
        return spider(0.5, level().groundY() + 1, 5.5);
    }

    /**
     * Keeps the last match in getAllEntities order and throws if there is none, which is why
     * flies() ticks once before calling it.
     */
    private static <T extends Entity> T fired(Class<T> type) {
        return level().getAllEntities().stream().filter(type::isInstance).map(type::cast)
                .reduce((a, b) -> b).orElseThrow();
    }

    /** Lets the server tick until the shot the packet fired has hit (or expired). */
    private static void flies(Class<? extends Entity> type) {
        tick(1);
        Entity shot = fired(type);
        while (!shot.m_213877_()) tick(1);
    }

    private static void aim(float pitch) { player().moveTo(0.5, level().groundY(), 0.5, 0, pitch); }

    @AfterEach
    void revert() {
        chat("/donus_u77 kaldir");
        aim(0);
        player().m_21153_(20);
        player().m_20095_();
    }

    // Each projectile's hit on a living target.
    @Test
    void eachProjectileHitsAsItsClassSays() {
        ServerPlayer sp = player();
        aim(0);
        chat("/donus_u77 beratu77");
        Spider s = target();
        ModNetwork.sendAttack(0); // electric ball
        flies(ModElectricBallProjectile.class);
        // From the 16 health of a fresh target, the electric ball leaves 4.
        assertEquals(4, s.m_21223_());
        // Each surviving spider is removed before the next target is made so the next shot cannot
        // hit it; the blaster's target is already dead.
        s.m_146870_();

        s = target();
        ModNetwork.sendAttack(2); // engram
        flies(ModEngramProjectile.class);
        assertEquals(8, s.m_21223_());
        assertEquals(255, s.getEffect(MobEffects.f_19597_).getAmplifier());
        assertTrue(s.hasEffect(MobEffects.f_19610_));
        s.m_146870_();

        // The Kizil shots go through sendKizilAttack in the kizil_adam form, so the beratu77 form
        // is dropped first.
        chat("/donus_u77 kaldir");
        chat("/donus_u77 kizil_adam");
        s = target();
        ModNetwork.sendKizilAttack(200); // blaster
        flies(KizilBlaster.class);
        assertFalse(s.m_6084_());

        s = target();
        ModNetwork.sendKizilAttack(204); // code fire
        flies(KodAtesi.class);
        assertEquals(1, s.m_21223_());
        assertTrue(s.isOnFire());
        s.m_146870_();

        s = target();
        ModNetwork.sendKizilAttack(203); // hook blade: the owner lands on the target
        flies(KizilKodBlade.class);
        assertEquals(8, s.m_21223_());
        assertEquals(5.5, sp.m_20189_(), 1e-9);
        s.m_146870_();
    }

    // Rule: a Kizil projectile spares its owner unless friendly fire is on (packet 106).
    @Test
    void codeFireSparesItsOwnerUnlessFriendlyFire() {
        ServerPlayer sp = player();
        chat("/donus_u77 kizil_adam");
        for (boolean friendlyFire : new boolean[] {false, true}) {
            // Packet 106 is sent before the second pass and again after the loop, flipping
            // friendly fire on and then back off for later tests.
            if (friendlyFire) ModNetwork.sendKizilToggle(106);
            aim(0);
            ModNetwork.sendKizilAttack(204);
            tick(2);
            KodAtesi fire = fired(KodAtesi.class);
            // The owner is put 3 blocks ahead of the shot along z, in its path. Two ticks later
            // the shot must be gone either way, leaving 20 when spared and 5 or less when friendly
            // fire is on.
            sp.m_6021_(0.5, level().groundY(), fire.m_20189_() + 3);
            tick(2);
            assertTrue(fire.m_213877_());
            assertTrue(friendlyFire ? sp.m_21223_() <= 5 : sp.m_21223_() == 20, "friendly fire " + friendlyFire);
        }
        ModNetwork.sendKizilToggle(106);
    }

    // Rule: a projectile that hits nothing is removed after its tick limit.
    @Test
    void missedShotsExpireAtTheirTickLimit() {
        chat("/donus_u77 beratu77");
        Object[][] shots = {{0, ModElectricBallProjectile.class, 100}, {2, ModEngramProjectile.class, 80},
                {200, KizilBlaster.class, 80}, {203, KizilKodBlade.class, 60}, {204, KodAtesi.class, 60}};
        for (Object[] shot : shots) {
            // Aiming straight up puts nothing in the way, so only the tick limit can remove the
            // shot.
            aim(-90);
            int id = (Integer) shot[0];
            if (id < 200) ModNetwork.sendAttack(id); else ModNetwork.sendKizilAttack(id);
            tick(1);
            Entity p = fired((Class<? extends Entity>) shot[1]);
            int limit = (Integer) shot[2];
            // After the first tick plus limit - 2 more, the shot has lived limit - 1 ticks and
            // must remain. Three more ticks (limit + 2) must see it gone; for the electric ball
            // that means present at 99 and gone by 102.
            tick(limit - 2);
            assertFalse(p.m_213877_(), shot[1] + " gone early");
            tick(3);
            assertTrue(p.m_213877_(), shot[1] + " still there");
        }
    }
}
