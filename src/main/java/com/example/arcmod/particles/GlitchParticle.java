/*
 * Client-side particle with randomized starting values. Its tick fades a value from 0.7 toward
 * zero over the lifespan and adds random drift. Provider builds each instance and attaches the
 * registered SpriteSet.
 */
package com.example.arcmod.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlitchParticle extends TextureSheetParticle {
    protected GlitchParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        // Random in 0.8 up to but not including 1.0, because Math.random() returns values in [0,
        // 1).
        this.f_107227_ = 0.8f + (float)Math.random() * 0.2f;
        this.f_107228_ = 0.0f;
        this.f_107229_ = 0.0f;
        // Must match initialAlpha in the tick method, or the value jumps on the first tick.
        this.f_107230_ = 0.7f;
        this.f_107225_ = 10 + this.f_107223_.m_188503_(10);
        this.f_107219_ = false;
        // Random in 0.3 up to but not including 0.6.
        this.f_107663_ = 0.3f + (float)Math.random() * 0.3f;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // The parent update runs before the value is recomputed from the counters.
        super.m_5989_();
        // Fade out over the lifetime and jitter horizontally
        double initialAlpha = 0.7;
        // The cast keeps the division in floating point; as int division it would be 0 for every
        // age below the lifespan. Example: age 5 of 10 gives 0.7 × 0.5 = 0.35, and age 10 gives 0.
        this.f_107230_ = (float)(initialAlpha * (1.0 - (double)this.f_107224_ / this.f_107225_));

        // Each tick adds a random amount in [-0.05, 0.05) to both fields, so the drift builds up
        // like a random walk instead of resetting.
        this.f_107215_ += (Math.random() - 0.5) * 0.1;
        this.f_107217_ += (Math.random() - 0.5) * 0.1;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            GlitchParticle particle = new GlitchParticle(level, x, y, z, xd, yd, zd);
            particle.m_108335_(sprites);
            return particle;
        }
    }
}
