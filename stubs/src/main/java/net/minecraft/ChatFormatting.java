// Stand-in for the game's class net.minecraft.ChatFormatting: chat colours with their § codes and RGB values.
package net.minecraft;

public enum ChatFormatting {
    GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), RED('c', 0xFF5555);

    private final char code;

    ChatFormatting(char code, int color) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
