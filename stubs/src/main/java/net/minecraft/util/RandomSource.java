// Stand-in for the game's class net.minecraft.util.RandomSource: a random number source (java.util.Random underneath).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextInt(bound): 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);
    int nextInt();
    double nextDouble();
    float nextFloat();
    boolean nextBoolean();
    double nextGaussian();

    static RandomSource create() { return create(System.nanoTime()); }

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public int nextInt() { return r.nextInt(); }
            public double nextDouble() { return r.nextDouble(); }
            public float nextFloat() { return r.nextFloat(); }
            public boolean nextBoolean() { return r.nextBoolean(); }
            public double nextGaussian() { return r.nextGaussian(); }
        };
    }
}
