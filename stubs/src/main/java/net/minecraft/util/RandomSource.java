// Stand-in for Minecraft 1.19.2's RandomSource: a seeded random number source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    static RandomSource m_216335_(long seed) {
        // java.util.Random tolerates draws from several threads, where vanilla's legacy source
        // throws on concurrent use.
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public boolean m_188499_() { return r.nextBoolean(); }
            public float m_188501_() { return r.nextFloat(); }
            public double m_188500_() { return r.nextDouble(); }
            public double m_188583_() { return r.nextGaussian(); }
        };
    }

    int m_188503_(int bound);
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();

    default double m_216328_(double mean, double spread) { return mean + spread * (m_188500_() - m_188500_()); }
}
