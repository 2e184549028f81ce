/*
 * Checks the Kizil toggles as sent by client packets and key taps, and the attribute bonuses they
 * add and remove. All tests share one Kizil player whose toggle state carries over, so @Order
 * fixes the run order; the first three turn off what they turn on, while the last leaves red
 * weapon, light manipulation and friendly fire on. toggle sends a toggle packet and waits one tick
 * for the server to handle it.
 */
package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.client.KizilKeyMappings;
import com.example.arcmod.network.KizilAbilityTogglePacket;
import com.example.arcmod.network.ModNetwork;
import com.example.arcmod.particles.GlitchParticle;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Kizil toggles, friendly fire, red weapon with giant form. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class KizilTogglesTest {

    @BeforeAll
    static void becomeKizil() {
        // Runs once for the class; nothing here reverts the transform.
        chat("/donus_u77 kizil_adam");
    }

    private static void toggle(int id) {
        ModNetwork.sendKizilToggle(id);
        tick(1);
    }

    /**
     * Reads the current value with all modifiers applied, so toggled bonuses show up in it.
     */
    private static double attack() { return player().getAttributeValue(Attributes.f_22281_); }

    /** Rule: friendly fire on lets the caster's own thick eye laser (packet 201) hurt it; off again spares it. */
    @Test
    @Order(1)
    void friendlyFireDecidesWhetherTheLaserHurtsTheCaster() {
        ServerPlayer p = player();
        p.setXRot(90f); // looking straight down at itself
        float full = p.m_21233_();
        ModNetwork.sendKizilAttack(201);
        tick(1);
        assertEquals(full, p.m_21223_(), "friendly fire off: the caster is spared");
        // Packet 106 switches friendly fire; sent twice in this test, it ends where it started.
        toggle(106);
        ModNetwork.sendKizilAttack(201);
        tick(1);
        assertTrue(p.m_21223_() < full, "friendly fire on: the caster is hit");
        toggle(106);
        // Health is refilled before the last shot so a fall proves the laser hit again, not the
        // earlier damage.
        p.m_21153_(full);
        ModNetwork.sendKizilAttack(201);
        tick(1);
        assertEquals(full, p.m_21223_(), "friendly fire off again");
        p.setXRot(0f);
        p.m_21153_(full);
    }

    /** Rule: red weapon (+20) and giant form (+30) attack bonuses add up to +50, and both come off. */
    @Test
    @Order(2)
    void redWeaponAndGiantFormAddUp() {
        // The base is read with no bonus on, so the checks are relative: base + 20 + 30 = base +
        // 50.
        double base = attack();
        toggle(100);
        toggle(102);
        assertEquals(base + 50, attack(), 1e-9);
        toggle(100);
        toggle(102);
        assertEquals(base, attack(), 1e-9);
    }

    /**
     * Rule: giant form is each Kizil's own: a second Kizil's toggles leave the first one's form on. Its
     * bonuses are not saved with the player, so a load does not bring them back with the form off.
     */
    @Test
    @Order(3)
    void giantFormIsEachPlayersOwnAndNotSaved() {
        ServerPlayer p = player(), other = Main.server().addPlayer("Second Kizil");
        // The second player is made Kizil by setting its flag directly.
        ModCapabilities.getKizil(other).setKizilAdam(true);
        float health = p.m_21233_();
        toggle(102);
        // Handling the packet with a context built from the other player acts as if that player
        // sent it; sendKizilToggle would always come from the client player.
        KizilAbilityTogglePacket.handle(new KizilAbilityTogglePacket(102), () -> new NetworkEvent.Context(other));
        tick(1);
        assertEquals(health + 400, other.m_21233_(), 1e-6);
        KizilAbilityTogglePacket.handle(new KizilAbilityTogglePacket(102), () -> new NetworkEvent.Context(other));
        tick(1);
        assertEquals(health, other.m_21233_(), 1e-6);
        // The first player's own toggle above is still on, so its maximum health stays 400 higher.
        assertEquals(health + 400, p.m_21233_(), 1e-6, "the first Kizil's form stays on");

        // The save is taken with giant form on; after turning it off and loading, maximum health
        // is back at the base, so the +400 was not restored from the save.
        CompoundTag saved = p.saveWithoutId(new CompoundTag());
        toggle(102);
        p.load(saved);
        assertEquals(health, p.m_21233_(), 1e-6);
    }

    @Test
    @Order(4)
    void keysAndTogglePacketsSwitchTheKizilModes() {
        ServerPlayer p = player();
        // Base values are read before any toggle so each bonus can be checked as an exact sum or
        // factor.
        double health = p.m_21233_(), atk = attack(), speed = p.getAttributeValue(Attributes.f_22279_);

        tap(KizilKeyMappings.FLIGHT_KEY);
        assertTrue(p.m_150110_().f_35936_, "J: may fly");
        p.f_19789_ = 5f;
        tick(1);
        assertEquals(0f, p.f_19789_, "flight clears the fall distance each server tick");
        tap(KizilKeyMappings.GIANT_FORM_KEY);
        assertEquals(health + 400, p.m_21233_(), 1e-6);
        assertEquals(atk + 30, attack(), 1e-9);
        assertEquals(speed * 1.5, p.getAttributeValue(Attributes.f_22279_), 1e-9);
        var maxHealth = p.m_21051_(Attributes.f_22276_);
        // A copy is walked so the loop does not remove from the collection it iterates; this
        // strips every maximum health modifier, giant form's included.
        java.util.List.copyOf(maxHealth.getModifiers()).forEach(m -> maxHealth.m_22120_(m.getId()));
        tick(1);
        assertEquals(health + 400, p.m_21233_(), 1e-6, "giant form puts its modifiers back each server tick");
        tap(KizilKeyMappings.GIANT_FORM_KEY);
        toggle(100);
        assertEquals(atk + 20, attack(), 1e-9, "red weapon");

        ServerPlayer other = Main.server().addPlayer("Other"), far = Main.server().addPlayer("Far");
        far.m_6021_(18.5, far.m_20186_(), 0.5); // beyond the aura (15), within the light (20)
        toggle(103);
        // Twenty ticks give the aura time to apply its effects to players within range.
        tick(20);
        assertTrue(other.hasEffect(MobEffects.f_19597_) && other.hasEffect(MobEffects.f_19604_)
                && other.hasEffect(MobEffects.f_19610_), "glitch aura on a non-Kizil player");
        // The caster and the far player must both be free of this effect while only the aura is
        // on.
        assertFalse(far.hasEffect(MobEffects.f_19610_) || p.hasEffect(MobEffects.f_19610_));
        assertTrue(mc().particleEngine.particles.stream().anyMatch(x -> x instanceof GlitchParticle));
        toggle(103);
        // The aura is turned off before light manipulation, so the far player's effect can come
        // only from packet 104.
        toggle(104);
        assertTrue(far.hasEffect(MobEffects.f_19610_), "light manipulation blinds within 20");
        assertFalse(p.hasEffect(MobEffects.f_19610_));

        tap(KizilKeyMappings.FRIENDLY_FIRE_KEY);
        assertTrue(KizilAdamAbilityManager.isFriendlyFire(), "U: friendly fire on");
    }
}
