// Stand-in for the game's class net.minecraft.world.phys.HitResult: what a ray met (nothing, a block or an entity) and where.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    /** getLocation: the point where the ray stopped. */
    public Vec3 m_82450_() { return location; }

    /** getType. */
    public abstract Type m_6662_();

    public enum Type { MISS, BLOCK, ENTITY }
}
