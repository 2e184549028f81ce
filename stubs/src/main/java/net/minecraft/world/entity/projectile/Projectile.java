// Stand-in for the game's class net.minecraft.world.entity.projectile.Projectile: an entity with an owner that is launched along a direction and reacts to hits.
package net.minecraft.world.entity.projectile;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private static final Random RANDOM = new Random();
    private Entity owner;
    /** Whether it has left its owner's box (until then it passes through the owner). */
    protected boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity o) { owner = o; }
    /** getOwner. */
    @Nullable public Entity m_19749_() { return owner; }

    /** Host shoot: motion of the given speed along the direction, spread by inaccuracy; faces that way. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 d = new Vec3(x, y, z).m_82541_().m_82520_(RANDOM.nextGaussian() * 0.0075 * inaccuracy,
                RANDOM.nextGaussian() * 0.0075 * inaccuracy, RANDOM.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(d);
        setYRot((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        setXRot((float) Math.toDegrees(-Math.atan2(d.f_82480_, d.m_165924_())));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    /** shootFromRotation: launched the way a shooter with that pitch and yaw looks (pitch raised by the offset). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
        Vec3 l = lookOf(xRot, yRot);
        shoot(l.f_82479_, -Math.sin(Math.toRadians(xRot + offset)), l.f_82481_, velocity, inaccuracy);
    }

    /** Host: which entities it may hit (pickable ones other than itself, and its owner only once it has left it). */
    protected boolean canHitEntity(Entity e) { return e != this && e.isPickable() && (leftOwner || e != owner); }
    /** Host: dispatches a hit to onHitEntity / onHitBlock. */
    protected void onHit(HitResult r) {
        if (r.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) r);
        else if (r.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) r);
    }
    /** onHitEntity / onHitBlock (nothing by default). */
    protected void m_5790_(EntityHitResult r) {}
    protected void m_8060_(BlockHitResult r) {}
}
