/*
 * Holds the client-side state of the Kizil attack menu and draws it: a fixed list of 17
 * translation keys, the selected index, and whether the overlay is shown. KizilAdamAbilityManager
 * calls showOverlay and hideOverlay as the menu key is held and released, and calls
 * executeSelectedAttack on Alt plus left click. renderOverlay draws the list as a three-column
 * grid while it is visible. The selected index maps by position to a network attack id, so the
 * order of ATTACK_KEYS and the id table must stay aligned.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class KizilAttackSelection {

    /**
     * Order matters: an index into this array is also the index into the attack id table and the
     * grid cell in renderOverlay.
     */
    private static final String[] ATTACK_KEYS = {
        "arcmod.kizil.blaster",
        "arcmod.kizil.eye_laser_thick",
        "arcmod.kizil.eye_laser_thin",
        "arcmod.kizil.hook_move",
        "arcmod.kizil.code_fire",
        "arcmod.kizil.satellite_beam",
        "arcmod.kizil.big_explosion",
        "arcmod.kizil.spider_call",
        "arcmod.kizil.area_destroy",
        "arcmod.kizil.ground_push",
        "arcmod.kizil.matter_merge",
        "arcmod.kizil.telekinesis",
        "arcmod.kizil.fusion",
        "arcmod.kizil.memory_show",
        "arcmod.kizil.matter_create",
        "arcmod.kizil.item_copy",
        "arcmod.kizil.mass_clone",
    };

    private static boolean overlayVisible = false;
    private static int selected = 0;
    /**
     * Set by the first showOverlay and never cleared in this class.
     */
    private static boolean hasSelection = false;

    public static void cycleSelection(int direction) {
        // Adding the length keeps a negative step in range: from 0, direction -1 gives (0 - 1 +
        // 17) % 17 = 16. The result is in range for any direction of -17 or more.
        selected = (selected + direction + ATTACK_KEYS.length) % ATTACK_KEYS.length;
    }

    public static void showOverlay() {
        // Default to a mid-list position
        selected = ATTACK_KEYS.length / 2;
        overlayVisible = true;
        hasSelection = true;
    }

    public static void hideOverlay() {
        overlayVisible = false;
    }

    public static boolean isOverlayVisible() {
        return overlayVisible;
    }

    public static boolean isSelectionActive() {
        return hasSelection;
    }

    public static int getSelected() {
        return selected;
    }

    public static String getAttackName(int index) {
        // An out-of-range index returns the literal Unknown instead of throwing.
        if (index >= 0 && index < ATTACK_KEYS.length) {
            return Component.m_237115_(ATTACK_KEYS[index]).getString();
        }
        return "Unknown";
    }

    public static void executeSelectedAttack(Player player) {
        // Position i of this table is the id sent for ATTACK_KEYS[i]; the ids run 200 to 209 and
        // then 211 to 217, so index 10 sends 211.
        int[] attackIds = {200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 211, 212, 213, 214, 215, 216, 217};
        // Immediate local beam for the eye lasers (201 thick, 202 thin)
        if (player.m_9236_().m_5776_() && (selected == 1 || selected == 2)) {
            KizilEyeLaser.fire(player, selected == 2);
        }
        // Guards the table lookup; with 17 ids for 17 keys, every in-range index sends an id.
        if (selected >= 0 && selected < attackIds.length) {
            ModNetwork.sendKizilAttack(attackIds[selected]);
        }
    }

    public static void renderOverlay(GuiGraphics guiGraphics) {
        if (!overlayVisible) return;

        Minecraft mc = Minecraft.m_91087_();
        // Skips drawing until the client has both f_91074_ and f_91062_; f_91062_ is the font used
        // to measure and draw text.
        if (mc.f_91074_ == null || mc.f_91062_ == null) return;

        int screenWidth  = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // ── Layout ───────────────────────────────────────────────────────────
        final int cols     = 3;
        final int colWidth = 120;   // fixed column width
        final int rowH     = 14;
        final int pad      = 10;

        // For 17 entries: rows = ceil(17 / 3) = 6, totalW = 3 * 120 + 20 = 380, totalH = 6 * 14 +
        // 20 + 20 = 124; the extra 20 holds the hint line.
        int rows   = (int) Math.ceil((double) ATTACK_KEYS.length / cols);
        int totalW = cols * colWidth + pad * 2;
        int totalH = rows * rowH + pad * 2 + 20;

        // Centers the panel; on a 480-wide scaled screen, startX = 240 - 190 = 50.
        int startX = screenWidth  / 2 - totalW / 2;
        int startY = screenHeight / 2 - totalH / 2;

        // ── Background ───────────────────────────────────────────────────────
        guiGraphics.m_280509_(startX,        startY,
                              startX + totalW, startY + totalH, 0xCC0A0000);

        // ── Top and bottom border ────────────────────────────────────────────
        guiGraphics.m_280509_(startX,        startY,   startX + totalW, startY + 1,          0xFFCC0000);
        guiGraphics.m_280509_(startX,        startY + totalH - 1, startX + totalW, startY + totalH, 0xFFCC0000);

        // ── Items (grid) ──────────────────────────────────────────────────────
        int textStartY = startY + pad;
        for (int i = 0; i < ATTACK_KEYS.length; i++) {
            // Fills row by row: index 8 lands in column 2, row 2, and the last row holds only
            // indices 15 and 16.
            int col      = i % cols;
            int row      = i / cols;
            String name  = Component.m_237115_(ATTACK_KEYS[i]).getString();
            int cellX    = startX + pad + col * colWidth;
            int cellY    = textStartY + row * rowH;
            int nameW    = mc.f_91062_.m_92895_(name);
            boolean sel  = (i == selected);

            int textColor = sel ? 0xFFFFFFFF : 0xFF999999;
            if (sel) {
                // The highlight starts 2 px left of the text and ends 6 px past its measured
                // width, so it follows the name's length rather than the column width.
                guiGraphics.m_280509_(cellX - 2, cellY - 1, cellX + nameW + 6, cellY + rowH - 3, 0xFFCC0000);
            }
            guiGraphics.m_280056_(mc.f_91062_, name, cellX, cellY, textColor, true);
        }

        // ── Hint at bottom ────────────────────────────────────────────────────
        String hint  = Component.m_237115_("arcmod.menu.hint").getString();
        int hintW    = mc.f_91062_.m_92895_(hint);
        // The hint sits 14 px above the panel bottom, inside the extra 20 px below the grid, and
        // is centered on the screen.
        guiGraphics.m_280488_(mc.f_91062_, hint,
            screenWidth / 2 - hintW / 2,
            startY + totalH - 14,
            0xFFAAAAAA);
    }
}
