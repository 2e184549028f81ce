package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.abilities.AttackSelection;
import com.example.arcmod.client.ArcModKeyMappings;
import com.example.arcmod.network.AbilityTogglePacket;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Electric arms, the V attack menu, and the menu's wrap-around. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Beratu77ArmsAndAttacksTest {

    @BeforeAll
    static void becomeBeratu77() {
        chat("/donus_u77 beratu77");
    }

    /** A spider straight ahead (+z), lifted to the player's eye line. */
    private static Spider spiderAhead(double dz) {
        return spider(player().m_20185_(), player().m_20186_() + 1, player().m_20189_() + dz);
    }

    private static void scroll(int notchesDown, int expectedSelection) {
        wheel(notchesDown, () -> AttackSelection.getSelected() == expectedSelection);
    }

    // B opens the arms; a left click hurts the living entity in front by 6 (packet 4).
    @Test
    @Order(1)
    void armsClickHurtsEntityInFrontOnServer() {
        Spider spider = spiderAhead(3);
        tap(ArcModKeyMappings.ELECTRIC_CLIMB_KEY);
        tap(mc().f_91066_.f_92096_);
        assertEquals(10f, spider.m_21223_());
        tap(ArcModKeyMappings.ELECTRIC_CLIMB_KEY);
        spider.m_146870_();
    }

    // Holding V shows the three attacks; one notch up selects the ball; Alt+click fires it (12).
    @Test
    @Order(2)
    void menuShowsAttacksScrollSelectsAltClickFires() {
        Spider spider = spiderAhead(6);
        ArcModKeyMappings.ATTACK_SELECT_KEY.setDown(true);
        tick(1);
        assertTrue(mc().lastGui.texts.containsAll(List.of("Electric Ball", "Electric Beam", "Engram")));
        scroll(-1, 0);
        altClick();
        tick(5);
        assertEquals(4f, spider.m_21223_());
        ArcModKeyMappings.ATTACK_SELECT_KEY.setDown(false);
        tick(1);
        assertFalse(mc().lastGui.texts.contains("Engram"));
        assertTrue(mc().f_91067_.m_91600_(), "the cursor is grabbed again");
    }

    // Rule: scrolling past either end of the three-entry menu wraps around.
    @Test
    @Order(3)
    void menuSelectionWrapsPastBothEnds() {
        tick(25); // the Alt+click delay
        ArcModKeyMappings.ATTACK_SELECT_KEY.setDown(true);
        tick(1); // opens on the beam (middle)
        scroll(2, 0); // beam, engram, past the end: ball
        altClick();
        assertEquals("[actionbar] Elektrik Topu", lastMessage());

        tick(25);
        scroll(-1, 2); // ball, past the start: engram
        altClick();
        assertEquals("[actionbar] Engram", lastMessage());
        ArcModKeyMappings.ATTACK_SELECT_KEY.setDown(false);
        tick(1);
    }

    // Rule: the arms are each player's own, and a hit holds the next one back for 10 ticks.
    @Test
    @Order(4)
    void armsArePerPlayerAndAHitCoolsDownTenTicks() {
        tick(100); // the shots fired above have flown out
        ServerPlayer other = Main.server().addPlayer("Other");
        other.m_6021_(20.5, other.m_20186_(), 0.5);
        Spider spider = spiderAhead(3);
        tap(ArcModKeyMappings.ELECTRIC_CLIMB_KEY);
        AbilityTogglePacket.handle(new AbilityTogglePacket(3), () -> new NetworkEvent.Context(other));
        tick(10); // the first test's hit cools down while the arms are open
        tap(mc().f_91066_.f_92096_);
        assertEquals(10f, spider.m_21223_());
        tick(6);
        tap(mc().f_91066_.f_92096_);
        assertEquals(10f, spider.m_21223_(), "refused within 10 ticks of the hit");
        tick(2);
        tap(mc().f_91066_.f_92096_);
        assertEquals(4f, spider.m_21223_());
        tap(ArcModKeyMappings.ELECTRIC_CLIMB_KEY);
    }
}
