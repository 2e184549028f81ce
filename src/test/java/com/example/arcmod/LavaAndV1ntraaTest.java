/*
 * Drives the Lava8891 and V1ntraa forms through the /donus_u77 command, key taps and direct packet
 * handling, then ticks the server and reads back attributes, motion, abilities and entity state.
 * Tests clear every block they place themselves, because revert() only sends the revert command
 * and puts the player back at (0.5, ground, 0.5) with yaw 0 and pitch 0. The refused-teleport test
 * sets no position or facing of its own, so its z 0.5 check relies on that spot.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.abilities.v1ntraa.V1ntraaKeyMappings;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.network.V1ntraaAbilityTogglePacket;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Lava8891 and V1ntraa: the characters' server ticks and V1ntraa's keys. */
class LavaAndV1ntraaTest {

    @AfterEach
    void revert() {
        chat("/donus_u77 kaldir");
        player().moveTo(0.5, level().groundY(), 0.5, 0, 0);
    }

    // Transform refills to 40; each server tick clears fire, stops sinking in lava, x5 speed with a sword; revert drops both.
    @Test
    void lavaFormTicks() {
        ServerPlayer sp = player();
        // Base speed is read before transforming so that later asserts can compare against the
        // untransformed value: x5 while a sword is held, this value otherwise.
        double speed = sp.getAttributeValue(Attributes.f_22279_);
        sp.m_21153_(10);
        chat("/donus_u77 lava");
        assertEquals(40, sp.m_21233_());
        assertEquals(40, sp.m_21223_());

        sp.placeBlock(sp.m_20183_(), Blocks.LAVA.m_49966_());
        sp.setRemainingFireTicks(100);
        // The motion has y -0.5 and x 0.2. After one tick y must be 0 while x is still 0.2, so the
        // tick cancels the sinking but not all motion.
        sp.m_20334_(0.2, -0.5, 0);
        sp.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        tick(1);
        assertFalse(sp.isOnFire());
        assertEquals(0, sp.m_20184_().f_82480_);
        assertEquals(0.2, sp.m_20184_().f_82479_, 1e-9);
        assertEquals(speed * 5, sp.getAttributeValue(Attributes.f_22279_), 1e-9);

        // With the hand empty, one tick brings speed back to base, so the x5 holds only while a
        // sword is held at tick time.
        sp.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        tick(1);
        assertEquals(speed, sp.getAttributeValue(Attributes.f_22279_), 1e-9);
        sp.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        tick(1);
        // The sword is in hand again and a tick has run, so base speed after revert shows that
        // revert itself drops the boost.
        chat("/donus_u77 kaldir");
        assertEquals(20, sp.m_21233_());
        assertEquals(20, sp.m_21223_());
        assertEquals(speed, sp.getAttributeValue(Attributes.f_22279_), 1e-9);
        level().m_46597_(sp.m_20183_(), Blocks.f_50016_.m_49966_());
        sp.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
    }

    // V1ntraa's passive server tick and the I, C, Y, P, O keys.
    @Test
    void v1ntraaKeysAndPassives() {
        ServerPlayer sp = player();
        chat("/donus_u77 v1ntraa");
        tap(V1ntraaKeyMappings.FLIGHT_KEY);
        assertTrue(client().m_150110_().f_35935_ && client().m_150110_().f_35936_);
        assertTrue(sp.m_150110_().f_35936_, "the server lets it fly too");

        BlockPos feet = sp.m_20183_();
        sp.placeBlock(feet, Blocks.f_49990_.m_49966_());
        sp.m_21153_(10);
        // The player starts inside the placed block at 10 on m_21223_, with 0 air and f_19789_ at
        // 10. After 100 ticks of the passive this must read exactly 11, with 300 air and f_19789_
        // at 0.
        sp.m_20301_(0);
        sp.f_19789_ = 10;
        tick(100);
        assertEquals(11, sp.m_21223_());
        assertEquals(300, sp.getAirSupply());
        assertEquals(0, sp.f_19789_);
        level().m_46597_(feet, Blocks.f_50016_.m_49966_());

        tap(V1ntraaKeyMappings.GIANT_KEY);
        assertEquals(60, sp.m_21233_());
        assertEquals(12, sp.getAttributeValue(Attributes.f_22281_));
        tick(300);
        assertEquals(20, sp.m_21233_());
        assertEquals(1, sp.getAttributeValue(Attributes.f_22281_));

        // looking at the ground about 4 blocks ahead
        Spider struck = spider(0.5, level().groundY(), 4.5);
        sp.moveTo(0.5, level().groundY(), 0.5, 0, 20);
        tap(V1ntraaKeyMappings.LIGHTNING_KEY);
        assertEquals(10, struck.m_21223_());

        tap(V1ntraaKeyMappings.TELEPORT_KEY);
        assertEquals(4.5, sp.m_20189_(), 0.5);
        assertEquals(level().groundY(), sp.m_20186_(), 1e-6);

        // This spider is 8 blocks further along both x and z, about 11.3 blocks away, while the
        // struck one stands near the teleported player. Only the near one gets an upward push
        // above 1, so the key's reach ends below about 11.3 blocks.
        Spider far = spider(sp.m_20185_() + 8, sp.m_20186_(), sp.m_20189_() + 8);
        tap(V1ntraaKeyMappings.TELEKINESIS_KEY);
        assertTrue(struck.m_20184_().f_82480_ > 1);
        assertEquals(0, far.m_20184_().f_82480_);
    }

    // Rule: the teleport is refused when the spot before the looked-at wall has no room to stand.
    @Test
    void teleportWithNoRoomBeforeTheWallIsRefused() {
        ServerPlayer sp = player();
        chat("/donus_u77 v1ntraa");
        // The wall sits one block above ground at z 3, in the pitch-0 line of sight. overSpot is
        // one block higher at z 2, just before the wall, and takes the room the refused spot would
        // need.
        BlockPos wall = new BlockPos(0, level().groundY() + 1, 3), overSpot = new BlockPos(0, level().groundY() + 2, 2);
        sp.placeBlock(wall, Blocks.STONE.m_49966_());
        sp.placeBlock(overSpot, Blocks.STONE.m_49966_());
        tap(V1ntraaKeyMappings.TELEPORT_KEY);
        assertEquals(0.5, sp.m_20189_(), 1e-9);
        level().m_46597_(wall, Blocks.f_50016_.m_49966_());
        level().m_46597_(overSpot, Blocks.f_50016_.m_49966_());
    }

    // Rule: giant form is each V1ntraa's own: a second one's toggle leaves the first one's on, and
    // each form's 300 ticks run down once per server tick.
    @Test
    void giantFormIsEachPlayersOwn() {
        ServerPlayer sp = player(), other = Main.server().addPlayer("Second V1ntraa");
        other.m_6021_(30.5, other.m_20186_(), 0.5);
        chat("/donus_u77 v1ntraa");
        ModCapabilities.getV1ntraa(other).setV1ntraa(true);
        tap(V1ntraaKeyMappings.GIANT_KEY);
        V1ntraaAbilityTogglePacket.handle(new V1ntraaAbilityTogglePacket(300), () -> new NetworkEvent.Context(other));
        // Both forms start before any tick. They must still be on at 200 and off by 300; a
        // countdown stepped twice per tick would end them near 150 and fail here.
        tick(200);
        assertEquals(60, sp.m_21233_());
        assertEquals(60, other.m_21233_());
        tick(100);
        assertEquals(20, sp.m_21233_());
        assertEquals(20, other.m_21233_());
        ModCapabilities.getV1ntraa(other).setV1ntraa(false);
    }
}
