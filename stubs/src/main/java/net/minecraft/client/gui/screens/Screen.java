// Stand-in for the game's class net.minecraft.client.gui.screens.Screen: an open menu screen (none is ever opened by the host itself).
package net.minecraft.client.gui.screens;

public class Screen {
}
