package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.capabilities.ModCapabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** /donus_u77 and the saved character flags, with the command's rules. */
class CharacterCommandTest {

    @AfterEach
    void revert() {
        player().setPermissionLevel(4);
        chat("/donus_u77 kaldir");
    }

    private static boolean[] flags(Player p) {
        return new boolean[] {ModCapabilities.getKizil(p).isKizilAdam(), ModCapabilities.getLava(p).isLava8891(),
                ModCapabilities.getV1ntraa(p).isV1ntraa(), ModCapabilities.getBeratu77(p).isBeratu77()};
    }

    // Transforming sets the flag, syncs all four to the client, runs the lava hook, shows the message.
    @Test
    void transformSetsSyncsAndRunsHook() {
        ModCapabilities.getKizil(client()).setKizilAdam(true); // stale client state the syncs must clear
        assertEquals(1, chat("/donus_u77 LAVA8891"));
        assertArrayEquals(new boolean[] {false, true, false, false}, flags(player()));
        assertArrayEquals(new boolean[] {false, true, false, false}, flags(client()));
        assertEquals(40, player().m_21233_());
        assertEquals(40, player().m_21223_());
        assertEquals("[actionbar] LAVA8891'e donustun!", lastMessage());
    }

    // Rule: kaldir runs the revert hook, syncs false and clears every flag.
    @Test
    void kaldirReverts() {
        chat("/donus_u77 lava");
        assertEquals(1, chat("/donus_u77 kaldir"));
        assertArrayEquals(new boolean[4], flags(player()));
        assertArrayEquals(new boolean[4], flags(client()));
        assertEquals(20, player().m_21233_());
        assertEquals("[actionbar] Donusum kaldirildi!", lastMessage());
    }

    // Rule: a second transform is refused while one is active.
    @Test
    void secondTransformRefused() {
        chat("/donus_u77 kizil");
        assertEquals(0, chat("/donus_u77 beratu77"));
        assertArrayEquals(new boolean[] {true, false, false, false}, flags(player()));
        assertTrue(lastMessage().startsWith("[chat] Zaten bir karaktere donustum!"), lastMessage());
    }

    // Rule: an unknown name changes nothing and shows the usage.
    @Test
    void unknownNameShowsUsage() {
        chat("/donus_u77 ejderha");
        assertArrayEquals(new boolean[4], flags(player()));
        assertTrue(lastMessage().contains("Kullanim: /donus_u77"), lastMessage());
    }

    // Rule: a source below permission level 2 is refused.
    @Test
    void permissionBelowTwoRefused() {
        player().setPermissionLevel(1);
        assertEquals(0, chat("/donus_u77 kizil"));
        assertFalse(ModCapabilities.getKizil(player()).isKizilAdam());
    }

    // Each of the four flags survives a save/load round trip.
    @Test
    void flagsSurviveSaveAndLoad() {
        String[] names = {"kizil", "lava", "v1ntraa", "beratu77"};
        for (int i = 0; i < 4; i++) {
            chat("/donus_u77 " + names[i]);
            CompoundTag saved = player().saveWithoutId(new CompoundTag());
            chat("/donus_u77 kaldir");
            player().load(saved);
            assertTrue(flags(player())[i], names[i]);
            chat("/donus_u77 kaldir");
        }
    }
}
