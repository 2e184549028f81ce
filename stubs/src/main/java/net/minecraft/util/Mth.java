// Stand-in for the game's class net.minecraft.util.Mth: small float/double math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** sin of an angle in radians, as float. */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    /** lerp(delta, start, end) for floats. */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
}
