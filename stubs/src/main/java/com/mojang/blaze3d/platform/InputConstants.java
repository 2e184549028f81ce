// Stand-in for the game's class com.mojang.blaze3d.platform.InputConstants: input kinds (keyboard key / mouse button) and a key value.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, MOUSE }

    /** One physical input: its kind plus the GLFW key or button code. */
    public record Key(Type type, int value) {}
}
