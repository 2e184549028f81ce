package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.abilities.kizil.KizilAttackSelection;
import com.example.arcmod.client.KizilKeyMappings;
import com.example.arcmod.entities.KizilBlaster;
import com.example.arcmod.network.ModNetwork;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Kizil attacks, the shared cooldown, the spider cap. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class KizilAttacksTest {

    @BeforeAll
    static void becomeKizil() {
        chat("/donus_u77 kizil_adam");
    }

    private static long spiders() {
        return level().getAllEntities().stream().filter(e -> e instanceof Spider s && s.m_6084_()).count();
    }

    private static void attack(int id) {
        ModNetwork.sendKizilAttack(id);
        tick(1);
    }

    private static void holdG(boolean down) {
        KizilKeyMappings.KIZIL_ATTACK_SELECT_KEY.setDown(down);
        tick(1);
    }

    /** The mouse wheel while G holds the menu open; a notch up moves one entry back. */
    private static void scroll(int notchesDown) {
        int want = Math.floorMod(KizilAttackSelection.getSelected() + notchesDown, 17);
        wheel(notchesDown, () -> KizilAttackSelection.getSelected() == want);
    }

    /** Alt + left click, then two ticks for what it sets off. */
    private static void altClickAndWait() {
        altClick();
        tick(2);
    }

    // Hold G (overlay), scroll, Alt + left click fires the selection; attack packets
    @Test
    @Order(1)
    void keysAndAttackPacketsFireTheKizilAttacks() {
        holdG(true);
        assertTrue(mc().lastGui.texts.containsAll(java.util.List.of("Blaster", "Spider Call", "Mass Duplicate")));
        scroll(-1);
        assertEquals("Spider Call", KizilAttackSelection.getAttackName(KizilAttackSelection.getSelected()));
        holdG(false);
        assertFalse(mc().lastGui.texts.contains("Spider Call"), "overlay closed");
        altClickAndWait();
        assertEquals(2, spiders());
        assertTrue(level().getAllEntities().stream().noneMatch(e -> e instanceof Spider s && s.m_5448_() instanceof Spider),
                "the two spiders do not fight each other");

        // a few more through the attack packet
        ServerPlayer target = Main.server().addPlayer("Target");
        target.m_6021_(0.5, target.m_20186_(), 6.5); // in front of the caster (it looks along +z)
        attack(201);
        assertTrue(target.m_21223_() < target.m_21233_(), "thick eye laser hits");
        attack(200);
        assertTrue(level().getAllEntities().stream().anyMatch(e -> e instanceof KizilBlaster));
        int explosions = level().explosions.size();
        attack(206);
        assertTrue(level().explosions.size() > explosions, "big explosion");
    }

    /**
     * Rule: the attacks share one cooldown: the one an attack sets holds the others back (packets 200, 207),
     * and Alt + left click fires again only 20 ticks after the last attack.
     */
    @Test
    @Order(2)
    void attacksShareOneCooldown() {
        tick(40);
        long before = spiders();
        attack(200); // the blaster sets the shared 20-tick cooldown
        attack(207);
        assertEquals(before, spiders(), "spiders refused while the blaster cools down");
        tick(20);
        attack(207);
        assertEquals(before + 2, spiders());

        holdG(true);
        scroll(-2); // big explosion, which does not wait for the item cooldown
        holdG(false);
        int explosions = level().explosions.size();
        altClickAndWait();
        tick(10);
        altClickAndWait(); // 13 ticks after the first
        assertEquals(explosions + 1, level().explosions.size(), "Alt + click within 20 ticks refused");
        tick(20);
        altClickAndWait();
        assertEquals(explosions + 2, level().explosions.size());
    }

    /** Rule: 2 spiders a use, never more than 10. */
    @Test
    @Order(3)
    void spidersStopAtTen() {
        for (int i = 0; i < 6; i++) {
            tick(51); // past the longest cooldown (big explosion: 50)
            long before = spiders();
            attack(207);
            assertEquals(Math.min(before + 2, 10), spiders());
        }
        assertTrue(lastMessage().contains("Maksimum"), lastMessage());
    }

    /** Rule: the Kizil menu wraps past both ends. */
    @Test
    @Order(4)
    void kizilMenuWrapsPastBothEnds() {
        holdG(true);
        scroll(9); // from the middle entry (8) past the last one (16)
        assertEquals("Blaster", KizilAttackSelection.getAttackName(KizilAttackSelection.getSelected()));
        scroll(-1);
        assertEquals("Mass Duplicate", KizilAttackSelection.getAttackName(KizilAttackSelection.getSelected()));
        holdG(false);
    }

    /** The eye lasers chosen on the client also draw their beam there, up to 40 blocks out. */
    @Test
    @Order(5)
    void eyeLaserDrawsItsBeamOnTheClient() {
        tick(60);
        holdG(true);
        scroll(-7); // from the middle entry (8) to the thick eye laser (1)
        holdG(false);
        var particles = mc().f_91074_.m_9236_().particles;
        particles.clear();
        altClickAndWait();
        double z = client().m_20189_();
        assertTrue(particles.stream().anyMatch(p -> p.options() instanceof net.minecraft.core.particles.DustParticleOptions
                && p.z() - z > 35), "beam particles far along the look");
    }

    /** Rule: matter fusion (packet 211) makes no stack beyond the main-hand item's stack size. */
    @Test
    @Order(6)
    void matterFusionStaysWithinTheStackSize() {
        tick(60);
        ServerPlayer p = player();
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.DIAMOND_PICKAXE));
        attack(211);
        assertTrue(p.m_21206_().m_41619_());
        assertEquals(1, p.m_150109_().items.stream().filter(s -> s.m_41720_() == Items.DIAMOND_SWORD)
                .mapToInt(ItemStack::m_41613_).sum());
    }
}
