// Stand-in for the game's class net.minecraft.core.particles.ParticleType: a kind of particle (registered in PARTICLE_TYPES).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }
}
