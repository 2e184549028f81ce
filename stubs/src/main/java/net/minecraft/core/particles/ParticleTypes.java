// Stand-in for the game's class net.minecraft.core.particles.ParticleTypes: the vanilla particle types the mod spawns (named by their use).
package net.minecraft.core.particles;

public final class ParticleTypes {
    private ParticleTypes() {}

    /** Red flakes of the Kizil blaster, code fire, red weapon and flight. */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    /** Burst/flame cloud (big explosion, satellite beam impact, giant form). */
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(false);
    /** Lava8891 drip from the body. */
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(false);
    /** Water splash under the feet when running on water. */
    public static final SimpleParticleType f_123769_ = new SimpleParticleType(false);
    /** Trail of the Kizil hook blade. */
    public static final SimpleParticleType f_123784_ = new SimpleParticleType(false);
    /** Time-slow shimmer and engram trail. */
    public static final SimpleParticleType f_123789_ = new SimpleParticleType(false);
    /** Big occasional spark along the electric beam. */
    public static final SimpleParticleType f_123799_ = new SimpleParticleType(false);
    /** White beam core (electric beam, eye laser, light manipulation). */
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(false);
    /** Big explosion emitter. */
    public static final SimpleParticleType f_123812_ = new SimpleParticleType(true);
    /** Electric blue spark (speed mode, arms, electric ball, beam). */
    public static final SimpleParticleType f_175830_ = new SimpleParticleType(false);
    /** Lava8891 ember. */
    public static final SimpleParticleType f_175834_ = new SimpleParticleType(false);
    /** Host: the type of DustParticleOptions. */
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false);
}
