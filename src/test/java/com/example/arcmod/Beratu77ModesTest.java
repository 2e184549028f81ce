/*
 * Checks, through real key presses and ticks of the booted game, the passive effects and the Z
 * speed and X invisibility modes of the form entered once before all tests. The tests run in the
 * declared order and share one player, so each leaves speed mode off for the next; the speed
 * level, however, carries over (test 2 ends it at 1, and test 3 relies on that). Speed is measured
 * as the movement attribute's value over its base value, and the asserted factors fit 1 + 0.15 ×
 * level.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.abilities.AbilityManager;
import com.example.arcmod.client.ArcModKeyMappings;
import com.example.arcmod.network.AbilityTogglePacket;
import com.example.arcmod.network.ModNetwork;

import java.awt.event.KeyEvent;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

/** Beratu77's passive and its Z / X modes. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Beratu77ModesTest {

    @BeforeAll
    static void becomeBeratu77() {
        // Runs once for the class, so every test starts with the player already in the form.
        chat("/donus_u77 beratu77");
    }

    /**
     * Reads the factor for the test's own player.
     */
    private static double speedFactor() { return speedFactor(player()); }

    private static double speedFactor(ServerPlayer p) {
        AttributeInstance speed = p.m_21051_(Attributes.f_22279_);
        // Dividing by the base isolates the effect of the modifiers: a value of 0.25 over a base
        // of 0.1 gives 2.5, which by the formula above is level 10.
        return speed.getValue() / speed.getBaseValue();
    }

    private static Spider movingSpider(double dx) {
        // The spider is placed dx blocks along x at the player's own height and z, so its distance
        // from the player is simply dx.
        return spider(player().m_20185_() + dx, player().m_20186_(), player().m_20189_());
    }

    // One Z tap (resolved 300 ms after release) turns speed mode on, Up raises the level, Z turns it off.
    @Test
    @Order(1)
    void speedModeOnOneTapLevelsWithUpArrowOffOnNextTap() throws InterruptedException {
        tap(ArcModKeyMappings.SPEED_MODE_KEY);
        // Waiting 350 ms outlasts the 300 ms window, so the single tap resolves as one press
        // rather than as the start of a double tap.
        Thread.sleep(350);
        tick(1);
        assertEquals(1.15, speedFactor(), 1e-9);

        // Holding Up for 9 ticks raises the level one step per tick, from 1 to 10, and the extra
        // tick afterwards lets the new level take effect.
        withKeyHeld(KeyEvent.VK_UP, GLFW.GLFW_KEY_UP, () -> tick(9));
        tick(1);
        assertEquals(2.5, speedFactor(), 1e-9); // level 10
        // The FOV values fit 70 plus level ÷ 10: 71 at level 10, and 90 at the cap of 200.
        assertEquals(71, mc().f_91066_.m_231837_().get());

        // A second single tap switches the mode off again; the factor going back to 1.0 shows that
        // every speed modifier has been removed.
        tap(ArcModKeyMappings.SPEED_MODE_KEY);
        assertEquals(1.0, speedFactor(), 1e-9);
        assertFalse(AbilityManager.isSpeedModeActive(client()));
        assertEquals(70, mc().f_91066_.m_231837_().get(), "the widened FOV is reset");
    }

    // Rule: toggle 10 keeps the level within 1..200; the FOV stops widening at 90.
    @Test
    @Order(2)
    void speedLevelStaysWithinOneTo200() {
        // Toggle 0 switches speed mode on, from the off state the first test left.
        ModNetwork.sendToggle(0);
        // 210 steps up is more than the 199 needed to reach 200, so the factor of 1 + 0.15 × 200 =
        // 31.0 shows the clamp at the top.
        for (int i = 0; i < 210; i++) ModNetwork.sendToggle(10, 1f);
        tick(1);
        assertEquals(31.0, speedFactor(), 1e-9);
        assertEquals(90, mc().f_91066_.m_231837_().get());
        // 210 steps down likewise overshoots, and the factor of 1.15 shows the level held at 1.
        for (int i = 0; i < 210; i++) ModNetwork.sendToggle(10, -1f);
        tick(1);
        assertEquals(1.15, speedFactor(), 1e-9);
        ModNetwork.sendToggle(0);
        tick(1);
    }

    // Rule: speed mode and its level are each player's own: another player's toggles change only its own.
    @Test
    @Order(3)
    void speedModeIsEachPlayersOwn() {
        // A second server player is created, and its packets are fed straight to the handler with
        // a context naming it as the sender.
        ServerPlayer other = Main.server().addPlayer("Other");
        NetworkEvent.Context fromOther = new NetworkEvent.Context(other);
        ModNetwork.sendToggle(0);
        AbilityTogglePacket.handle(new AbilityTogglePacket(0), () -> fromOther);
        AbilityTogglePacket.handle(new AbilityTogglePacket(10, 1f), () -> fromOther);
        tick(1);
        // The other player is at level 2, from 1 plus one step, giving 1.3, while the local player
        // stays at level 1 and 1.15.
        assertEquals(1.3, speedFactor(other), 1e-9);
        assertEquals(1.15, speedFactor(), 1e-9);
        AbilityTogglePacket.handle(new AbilityTogglePacket(0), () -> fromOther);
        tick(1);
        assertEquals(1.0, speedFactor(other), 1e-9);
        // Turning the other player's mode off leaves the local player's mode still on, so the
        // state is kept per player.
        assertTrue(AbilityManager.isSpeedModeActive(client()));
        ModNetwork.sendToggle(0);
        tick(1);
    }

    // The arcmod:active property of the reactor item follows speed mode.
    @Test
    @Order(4)
    void activePropertyFollowsSpeedMode() {
        // The property is read for the same item the later test wears as the reactor.
        var active = ItemProperties.getProperty(Items.f_42127_, new ResourceLocation("arcmod", "active"));
        ItemStack stack = new ItemStack(Items.f_42127_);
        // The property reads 0 while speed mode is off and 1 while it is on, and it is asked with
        // the client player, so it follows that player's state.
        assertEquals(0f, active.call(stack, mc().level, client(), 0));
        ModNetwork.sendToggle(0);
        tick(1);
        assertEquals(1f, active.call(stack, mc().level, client(), 0));
        ModNetwork.sendToggle(0);
        tick(1);
        assertEquals(0f, active.call(stack, mc().level, client(), 0));
    }

    // Z twice within 300 ms with the reactor worn slows moving entities within 50 blocks to a tenth.
    @Test
    @Order(5)
    void timeSlowWhileReactorWornEndsWhenTakenOff() {
        // The time slow only works while this item is worn in the chest slot.
        player().setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.f_42127_));
        // One spider is 10 blocks away, inside the 50-block radius, and the other is 60 blocks
        // away, outside it.
        Spider near = movingSpider(10), far = movingSpider(60);
        tap(ArcModKeyMappings.SPEED_MODE_KEY);
        tap(ArcModKeyMappings.SPEED_MODE_KEY);
        // Both spiders get an x velocity of 1, so after one tick the near one should read 0.1 and
        // the far one 1.0.
        near.m_20334_(1, 0, 0);
        far.m_20334_(1, 0, 0);
        tick(1);
        assertEquals(0.1, near.m_20184_().f_82479_, 1e-9);
        assertEquals(1.0, far.m_20184_().f_82479_, 1e-9);

        // Taking the item off has to end the slow by the next tick: the near spider, given
        // velocity 1 again, keeps the full 1.0.
        player().setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        tick(1);
        near.m_20334_(1, 0, 0);
        tick(1);
        assertEquals(1.0, near.m_20184_().f_82479_, 1e-9);
    }

    // X makes the player invisible, kept each tick, with no hand or arm drawn.
    @Test
    @Order(6)
    void invisibilityKeptEachTickAndHandHidden() {
        tap(ArcModKeyMappings.INVISIBILITY_KEY);
        // Visibility is cleared by hand here, so the check after the tick shows that invisibility
        // is put back every tick and not only when the key is pressed.
        player().m_6842_(false);
        tick(1);
        assertTrue(player().isInvisible());
        assertTrue(client().isInvisible());
        // The client has to hide the held item and the arm too, or they would still be drawn while
        // the body is invisible.
        assertFalse(mc().handDrawn);
        assertFalse(mc().armDrawn);

        // A second press turns invisibility off, and the arm is drawn again.
        tap(ArcModKeyMappings.INVISIBILITY_KEY);
        assertFalse(player().isInvisible());
        assertTrue(mc().armDrawn);
    }

    // Health (boosted too), air, fire and fall distance kept; the boost goes once reverted.
    @Test
    @Order(7)
    void passiveKeepsPlayerWholeAndBoostDroppedOnRevert() {
        var p = player();
        AttributeInstance health = p.m_21051_(Attributes.f_22276_);
        // An extra 20 health is added under the manager's boost UUID, so that removing it on
        // revert can be checked.
        health.m_22125_(new AttributeModifier(AbilityManager.HEALTH_BOOST_UUID, "boost", 20,
                AttributeModifier.Operation.ADDITION));
        // Health, air, fire and fall distance are all damaged before one tick, and the passive
        // must restore every one of them.
        p.m_21153_(5);
        p.m_20301_(10);
        p.m_20254_(5);
        p.f_19789_ = 12;
        tick(1);
        // 40 is the full maximum: the base of 20 plus the 20 from the boost.
        assertEquals(40f, p.m_21223_());
        assertEquals(p.m_6062_(), p.getAirSupply());
        assertFalse(p.isOnFire());
        assertEquals(0f, p.f_19789_);

        chat("/donus_u77 kaldir");
        assertNull(health.m_22111_(AbilityManager.HEALTH_BOOST_UUID));
        // After the command reverts the form, the boost modifier is gone and health falls to the
        // unboosted maximum of 20.
        assertEquals(20f, p.m_21223_());
    }
}
