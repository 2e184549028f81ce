// Stand-in for the game's class net.minecraft.util.Mth: small float/double math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** sin of an angle in radians, as float. */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    /** lerp(delta, start, end) for floats. */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float cos(float a) { return (float) Math.cos(a); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static int clamp(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float clamp(float v, float lo, float hi) { return Math.min(Math.max(v, lo), hi); }
    public static double clamp(double v, double lo, double hi) { return Math.min(Math.max(v, lo), hi); }

    /** Host: an angle in degrees brought into [-180, 180). */
    public static float wrapDegrees(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
