// Stand-in for Minecraft 1.19.2's Mth: the math helpers the mod and the stand-in call.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin here, while Minecraft reads sine and cosine from a lookup table, so results
     * can differ slightly.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }
    public static float m_14089_(float f) { return (float) Math.cos(f); }
    public static float m_14116_(float f) { return (float) Math.sqrt(f); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static int m_14143_(float f) { return (int) Math.floor(f); }
    public static int m_14165_(double d) { return (int) Math.ceil(d); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14177_(float deg) { float f = deg % 360; if (f >= 180) f -= 360; if (f < -180) f += 360; return f; }
    public static float m_14118_(float from, float to) { return m_14177_(to - from); }
    public static float m_14189_(float delta, float start, float end) { return start + delta * m_14177_(end - start); }
    public static float m_14094_(float angle, float target, float max) {
        float diff = m_14118_(angle, target), clamped = m_14036_(diff, -max, max);
        return target - clamped;
    }
}
