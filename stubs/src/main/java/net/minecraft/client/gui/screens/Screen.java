// Stand-in for the game's class net.minecraft.client.gui.screens.Screen: an open menu screen (none is ever opened by the host itself).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;
    public Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
}
