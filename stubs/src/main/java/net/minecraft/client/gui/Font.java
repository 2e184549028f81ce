// Stand-in for the game's class net.minecraft.client.gui.Font: a fixed-cell text font (6 gui pixels a character, 9 a line).
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;

public class Font {
    public static final int CELL = 6;
    private static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);

    /** Host: the text without § formatting codes (they take no room). */
    public static String plain(String text) { return text.replaceAll("\u00a7.?", ""); }

    /** width in gui pixels. */
    public int m_92895_(String text) {
        return text == null ? 0 : plain(text).codePointCount(0, plain(text).length()) * CELL;
    }

    /** Host: draws the text with its top left corner at (x, y); a colour without alpha counts as opaque. */
    void draw(Graphics2D g, String text, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        g.setColor(new Color(color, true));
        g.setFont(AWT);
        int cx = x;
        for (int cp : plain(text).codePoints().toArray()) {
            g.drawString(new String(Character.toChars(cp)), cx, y + 7);
            cx += CELL;
        }
    }
}
