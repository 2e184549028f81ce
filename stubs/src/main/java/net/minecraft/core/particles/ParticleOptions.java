// Stand-in for the game's class net.minecraft.core.particles.ParticleOptions: what is spawned as a particle (a type plus its options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
