// Stand-in for the game's class net.minecraft.core.particles.DustParticleOptions: a coloured dust particle with a size.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) { this.scale = scale; }

    @Override public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
}
