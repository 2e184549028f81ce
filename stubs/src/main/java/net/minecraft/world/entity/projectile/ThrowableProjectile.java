// Stand-in for the game's class net.minecraft.world.entity.projectile.ThrowableProjectile: a thrown projectile whose tick moves it by its motion and hits the first entity or block on the way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    /** Starts at the shooter's eyes (0.1 lower), owned by it. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        setOwner(shooter);
    }

    /** getGravity: pulled down by this much each tick unless it has no gravity. */
    protected float m_7139_() { return 0.03f; }

    /** tick: the path from here to here+motion is cut at the first block; the nearest hittable entity on it is hit first, else the block. */
    @Override public void m_8119_() {
        super.m_8119_();
        Entity owner = m_19749_();
        if (!leftOwner && (owner == null || !owner.m_20191_().intersects(m_20191_().expandTowards(m_20184_()).m_82400_(1)))) leftOwner = true;
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        EntityHitResult eh = findHitEntity(from, to);
        if (eh != null) hit = eh;
        if (hit.m_6662_() != HitResult.Type.MISS && !m_213877_()) onHit(hit);
        Vec3 m = m_20184_();
        m_6034_(m_20185_() + m.f_82479_, m_20186_() + m.f_82480_, m_20189_() + m.f_82481_);
        float drag = m_20069_() ? 0.8f : 0.99f;
        m = m.m_82490_(drag);
        if (!isNoGravity()) m = m.m_82520_(0, -m_7139_(), 0);
        m_20256_(m);
    }

    private EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        AABB sweep = m_20191_().expandTowards(to.m_82546_(from)).m_82400_(1);
        Entity best = null; Vec3 bestAt = null; double bestD = Double.MAX_VALUE;
        for (Entity e : level.m_6249_(this, sweep, this::canHitEntity)) {
            var at = e.m_20191_().m_82400_(0.3).clip(from, to);
            if (at.isEmpty()) continue;
            double d = from.distanceToSqr(at.get());
            if (d < bestD) { best = e; bestAt = at.get(); bestD = d; }
        }
        return best == null ? null : new EntityHitResult(best, bestAt);
    }
}
