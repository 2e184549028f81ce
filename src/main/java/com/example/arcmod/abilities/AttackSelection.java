/*
 * Holds the client's attack-menu state in static fields: three translation keys, the selected
 * index, and flags for overlay visibility and for whether a selection has ever been made.
 * AbilityManager shows and hides the overlay and calls executeSelectedAttack. cycleSelection moves
 * the index with wraparound, and renderOverlay draws a centred box with one label per key and the
 * selected one highlighted. The index sent by executeSelectedAttack is a position in ATTACK_KEYS,
 * so reordering the keys changes which attack a given index means.
 */
package com.example.arcmod.abilities;

import com.example.arcmod.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class AttackSelection {

    /**
     * The order sets the index sent and drawn; index 1 is also fired locally.
     */
    private static final String[] ATTACK_KEYS = {
        "arcmod.attack.electric_ball",
        "arcmod.attack.electric_beam",
        "arcmod.attack.engram"
    };

    private static boolean overlayVisible = false;
    private static int selected = 0;
    /**
     * Set by showOverlay and never cleared in this class, so it stays true once the overlay has
     * been shown.
     */
    private static boolean hasSelection = false;

    public static void cycleSelection(int direction) {
        // Adding the length before % keeps the result non-negative for direction -1: from 0, (0 -
        // 1 + 3) % 3 = 2. This holds for any direction of -3 or more.
        selected = (selected + direction + ATTACK_KEYS.length) % ATTACK_KEYS.length;
    }

    public static void showOverlay() {
        // Each opening resets the choice to the middle entry: 3 / 2 = 1.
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

    public static int getSize() {
        return ATTACK_KEYS.length;
    }

    /**
     * An out-of-range index returns the fallback text instead of throwing.
     */
    public static String getAttackName(int index) {
        if (index >= 0 && index < ATTACK_KEYS.length) {
            // Use translation key to get proper localized name
            return Component.m_237115_(ATTACK_KEYS[index]).getString();
        }
        return "Unknown";
    }

    public static void executeSelectedAttack(Player player) {
        // Immediate local effect for responsiveness
        if (player.m_9236_().m_5776_() && selected == 1) {
            ElectricBeam.fire(player, false);
        }
        // Tell the server which attack was selected
        ModNetwork.sendAttack(selected);
    }

    public static void renderOverlay(GuiGraphics guiGraphics) {
        if (!overlayVisible) return;

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn until both of these objects exist.
        if (mc.f_91074_ == null || mc.f_91062_ == null) return;

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Layout: three entries at 100 px give a 300 px row and a 316 px box, with label i centred
        // at startX + 100i + 50. For a width of 854, the centre is 427, the start is 277, and the
        // labels sit at 327, 427 and 527.
        int centerX = screenWidth / 2;
        int spacing = 100;
        int totalWidth = ATTACK_KEYS.length * spacing;
        int startX = centerX - totalWidth / 2;

        int boxWidth = totalWidth + 16;
        int boxHeight = 40;
        int boxX = centerX - boxWidth / 2;
        int boxY = screenHeight / 2 - boxHeight / 2;

        // Semi-transparent black background
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xCC000010);
        // Cyan electric border
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + 1, 0xFF00AAFF);
        guiGraphics.m_280509_(boxX, boxY + boxHeight - 1, boxX + boxWidth, boxY + boxHeight, 0xFF00AAFF);

        // The highlight runs from 5 px above to 11 px below this y.
        int menuY = boxY + 12;

        for (int i = 0; i < ATTACK_KEYS.length; i++) {
            // Get attack name using translatable component
            String name = Component.m_237115_(ATTACK_KEYS[i]).getString();
            int itemX = startX + i * spacing + spacing / 2;
            int textW = mc.f_91062_.m_92895_(name);

            boolean isSelected = (i == selected);
            int textColor = isSelected ? 0xFFFFFFFF : 0xFF888888;

            if (isSelected) {
                // The highlight is 7 px wider than the text on each side, and the fill call adds 2
                // px more.
                int selectorWidth = textW + 14;
                int selectorX = itemX - selectorWidth / 2;
                // Blue highlight behind selected text
                guiGraphics.m_280509_(selectorX - 2, menuY - 5,
                        selectorX + selectorWidth + 2, menuY + 11,
                        0xFF00AAFF);
            }

            // Write with shadow, center aligned
            guiGraphics.m_280056_(mc.f_91062_, name, itemX - textW / 2, menuY, textColor, true);
        }

        // Instruction text
        String hint = Component.m_237115_("arcmod.menu.hint").getString();
        int hintWidth = mc.f_91062_.m_92895_(hint);
        // The hint sits 4 px under the box and is centred on the same x.
        guiGraphics.m_280488_(mc.f_91062_, hint, centerX - hintWidth / 2, boxY + boxHeight + 4, 0xFFAAAAAA);
    }
}
