// Stand-in for the game's class net.minecraft.client.gui.GuiGraphics: draws gui fills and text onto a BufferedImage at the window's gui scale.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    private final Graphics2D g;
    /** Host record of every text drawn, in order (for reading the HUD back). */
    public final List<String> texts = new ArrayList<>();
    /** Host count of filled rectangles. */
    public int fills;

    public GuiGraphics(BufferedImage image, int guiScale) {
        this.g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
        g.scale(guiScale, guiScale);
    }

    /** fill: the rectangle between the two corners in an ARGB colour. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills++;
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawString with an optional drop shadow (the colour at a quarter brightness, one pixel down and right); returns the end x. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return x;
        texts.add(Font.plain(text));
        if (shadow) font.draw(g, text, x + 1, y + 1, (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        font.draw(g, text, x, y, color);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    /** drawString with the drop shadow. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public void flush() { g.dispose(); }
}
