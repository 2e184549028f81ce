// Stand-in for the game's class net.minecraft.network.chat.Style: a text style (here: its colour).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null);

    private Style(ChatFormatting color) {}

    public Style applyFormat(ChatFormatting f) { return new Style(f); }
}
