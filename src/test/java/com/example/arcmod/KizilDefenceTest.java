/*
 * Checks what a Kizil player is spared and how the spiders it summons treat it. becomeKizil
 * transforms the shared player once for the whole class and nothing reverts it, so every test here
 * runs as Kizil. hurtLoses refills health, deals 4 damage of one type and reports whether health
 * fell. The fire and drowning checks compare against a second player added to the server, and the
 * spider test moves the owner away and back.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.network.ModNetwork;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Kizil immunity and owned spiders. */
class KizilDefenceTest {

    @BeforeAll
    static void becomeKizil() {
        chat("/donus_u77 kizil_adam");
    }

    private static boolean hurtLoses(ServerPlayer p, DamageType type) {
        // Refilling first makes a lower health after the hit mean this hit got through, not
        // earlier damage.
        p.m_21153_(p.m_21233_());
        p.m_6469_(p.m_269291_().source(type), 4f);
        return p.m_21223_() < p.m_21233_();
    }

    // On fire and under water with no air, a Kizil player keeps full health and one who is
    // not Kizil loses health to both; each of the nine listed damage types is cancelled.
    @Test
    void kizilIsImmuneToTheNineListedDamageTypes() {
        ServerPlayer other = Main.server().addPlayer("Other");
        List<ServerPlayer> both = List.of(player(), other);
        // Both players are lit at the same moment, so any difference in health comes from being
        // Kizil.
        both.forEach(p -> p.m_20254_(5));
        tick(100);
        assertEquals(player().m_21233_(), player().m_21223_(), "Kizil does not burn");
        assertTrue(other.m_21223_() < other.m_21233_(), "the other player burns");

        // The other player's health is refilled so the drowning check is not satisfied by leftover
        // burn damage.
        other.m_21153_(other.m_21233_());
        for (ServerPlayer p : both) {
            level().m_46597_(eyeBlock(p), Blocks.f_49990_.m_49966_());
            // Water at the eye block and no air left make drowning damage start within the 60
            // ticks below.
            p.m_20301_(0);
        }
        tick(60);
        assertEquals(player().m_21233_(), player().m_21223_(), "Kizil does not drown");
        assertTrue(other.m_21223_() < other.m_21233_(), "the other player drowns");
        // Each eye block is replaced again so later tests do not start under water.
        for (ServerPlayer p : both) level().m_46597_(eyeBlock(p), Blocks.f_50016_.m_49966_());

        for (DamageType t : new DamageType[] {DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268546_,
                DamageTypes.f_268434_, DamageTypes.f_268722_, DamageTypes.f_268469_, DamageTypes.f_268585_,
                DamageTypes.f_268612_, DamageTypes.f_268441_}) {
            assertFalse(hurtLoses(player(), t), t.toString());
        }
    }

    private static BlockPos eyeBlock(ServerPlayer p) {
        // The player's feet x and z are combined with the y of the eye position vector, giving the
        // block the head is in.
        return BlockPos.containing(p.m_20185_(), p.m_146892_().f_82480_, p.m_20189_());
    }

    /** Rule: a damage type not on the list passes. */
    @Test
    void otherDamageIsNotSpared() {
        assertTrue(hurtLoses(player(), DamageTypes.EXPLOSION));
        // Health is refilled after the explosion hit so later tests start at full.
        player().m_21153_(player().m_21233_());
    }

    @Test
    void ownedSpidersSpareTheirOwnerAndGoWhenFarAway() {
        ModNetwork.sendKizilAttack(207);
        tick(1);
        List<Spider> spiders = level().getAllEntities().stream()
                .filter(e -> e instanceof Spider).map(e -> (Spider) e).toList();
        // Exactly two are expected, which assumes no spider was left in the level by an earlier
        // test.
        assertEquals(2, spiders.size());
        Spider s = spiders.get(0);
        s.m_6710_(player());
        float health = s.m_21223_();
        player().attack(s);
        assertEquals(health, s.m_21223_(), "no hit from the owner");
        assertNotSame(player(), s.m_5448_(), "the owner is dropped as target");

        // 60 blocks along z puts the owner past the 50-block distance the removal rule uses.
        player().m_6021_(0.5, player().m_20186_(), 60.5);
        tick(1);
        assertTrue(spiders.stream().allMatch(Spider::m_213877_), "removed 50+ blocks from the owner");
        // The owner is moved back to its starting spot for later tests.
        player().m_6021_(0.5, player().m_20186_(), 0.5);
    }
}
