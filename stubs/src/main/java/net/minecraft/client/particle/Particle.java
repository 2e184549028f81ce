// Stand-in for the game's class net.minecraft.client.particle.Particle: a client particle that moves, falls and ages until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    public double x, y, z;
    /** x speed. */
    public double f_107215_;
    public double yd;
    /** z speed. */
    public double f_107217_;
    /** hasPhysics: stops at solid blocks. */
    public boolean f_107219_ = true;
    public boolean onGround;
    /** random. */
    public final RandomSource f_107223_ = RandomSource.create();
    /** age in ticks. */
    public int f_107224_;
    /** lifetime in ticks. */
    public int f_107225_;
    public float gravity;
    public float friction = 0.98F;
    /** red, green, blue, alpha. */
    public float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd;
        this.yd = yd;
        this.f_107217_ = zd;
    }

    /** tick: ages (removed at its lifetime), falls by its gravity, moves and slows by friction. */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(f_107215_, yd, f_107217_);
        f_107215_ *= friction;
        yd *= friction;
        f_107217_ *= friction;
        if (onGround) {
            f_107215_ *= 0.7;
            f_107217_ *= 0.7;
        }
    }

    /** Moves by the offset; with physics, a move into a solid block stops there. */
    public void move(double dx, double dy, double dz) {
        if (f_107219_ && !level.m_8055_(BlockPos.containing(x + dx, y + dy, z + dz)).m_60795_()) {
            onGround = dy < 0;
            f_107215_ = 0;
            yd = 0;
            f_107217_ = 0;
            return;
        }
        onGround = false;
        x += dx; y += dy; z += dz;
    }

    /** getRenderType. */
    public abstract ParticleRenderType m_7556_();

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
}
