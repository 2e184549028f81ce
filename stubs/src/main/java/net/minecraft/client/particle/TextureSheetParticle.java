// Stand-in for the game's class net.minecraft.client.particle.TextureSheetParticle: a camera-facing quad particle textured from a sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    /** quadSize: half the quad's edge in blocks. */
    public float f_107663_;
    public ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        f_107663_ = 0.1F * (f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    /** pickSprite: one sprite of the set at random. */
    public void m_108335_(SpriteSet sprites) { sprite = sprites.get(f_107223_); }
}
