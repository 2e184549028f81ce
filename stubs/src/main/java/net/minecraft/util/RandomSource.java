// Stand-in for the game's class net.minecraft.util.RandomSource: a random number source (java.util.Random underneath).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextInt(bound): 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);
    float nextFloat();
    double nextGaussian();

    static RandomSource create() { return create(System.nanoTime()); }

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public float nextFloat() { return r.nextFloat(); }
            public double nextGaussian() { return r.nextGaussian(); }
        };
    }
}
