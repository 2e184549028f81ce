// Stand-in for the game's class net.minecraft.client.particle.ParticleRenderType: the sheet a particle is drawn from.
package net.minecraft.client.particle;

public record ParticleRenderType(String name) {
    /** Textured particles drawn with their alpha. */
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
}
