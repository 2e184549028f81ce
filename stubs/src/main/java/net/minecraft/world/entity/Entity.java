// Stand-in for the game's class net.minecraft.world.entity.Entity: position, rotation, motion, box, fire, air, name, riding, removal, capabilities and saving of a thing in a level.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private final EntityType<?> type;
    protected Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    /** yRotO, xRotO: the rotation at the start of this tick. */
    public float f_19859_, f_19860_;
    private Vec3 motion = Vec3.ZERO;
    /** tickCount. */
    public int f_19797_;
    /** fallDistance. */
    public float f_19789_;
    /** hurtMarked: motion changed by force, to be sent to the client. */
    public boolean f_19864_;
    private boolean noGravity, invisible, sprinting, shiftKeyDown, customNameVisible, removed;
    private int fireTicks, air = 300;
    private Component customName;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Map<ResourceLocation, ICapabilityProvider> caps;
    private final CapabilityDispatcher capabilities;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(ev);
        caps = ev.getCapabilities();
        capabilities = new CapabilityDispatcher(caps);
        m_8097_();
    }

    // ---- capabilities ----
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return capabilities.getCapability(cap, side); }
    /** Host: the providers attached when this entity was made, by id. */
    public Map<ResourceLocation, ICapabilityProvider> getAttachedCapabilities() { return caps; }

    // ---- level, type, identity ----
    /** level. */
    public Level m_9236_() { return level; }
    /** getType. */
    public EntityType<?> m_6095_() { return type; }
    /** getUUID. */
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID id) { uuid = id; }
    /** damageSources. */
    public DamageSources m_269291_() { return DamageSources.INSTANCE; }

    // ---- position and rotation ----
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** position. */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** blockPosition. */
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    /** setPos. */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** moveTo the given point. */
    public void m_20219_(Vec3 p) { m_6034_(p.f_82479_, p.f_82480_, p.f_82481_); }
    /** teleportTo. */
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); setYRot(yRot); setXRot(xRot); f_19859_ = yRot; f_19860_ = xRot; }
    /** getYRot / getXRot (degrees). */
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = Math.max(-90f, Math.min(90f, r)); }
    /** getLookAngle: unit vector of the view (yaw 0 looks to +z, pitch 90 looks down). */
    public Vec3 m_20154_() { return lookOf(xRot, yRot); }
    public static Vec3 lookOf(float xRot, float yRot) {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    /** getEyePosition. */
    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }
    /** getBoundingBox: the type's size around the feet. */
    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }
    /** getBbHeight / getBbWidth. */
    public float m_20206_() { return type.getHeight(); }
    /** distanceTo. */
    public float m_20270_(Entity o) { return (float) m_20182_().m_82554_(o.m_20182_()); }
    /** pick: the first block along the view within the distance (a MISS at the end otherwise). */
    public HitResult m_19907_(double dist, float partial, boolean fluids) {
        Vec3 eye = m_146892_();
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(m_20154_().m_82490_(dist)), ClipContext.Block.OUTLINE,
                fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    // ---- motion ----
    /** getDeltaMovement / setDeltaMovement. */
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /** push: adds to the motion. */
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); }
    /** setNoGravity. */
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean isNoGravity() { return noGravity; }

    // ---- state flags ----
    /** setInvisible. */
    public void m_6842_(boolean b) { invisible = b; }
    public boolean isInvisible() { return invisible; }
    /** isSprinting. */
    public boolean m_20142_() { return sprinting; }
    /** Host: holding sneak makes the entity crouch. */
    public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
    public boolean isCrouching() { return shiftKeyDown; }
    /** setSecondsOnFire (never shortens a longer fire). */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    /** clearFire. */
    public void m_20095_() { fireTicks = 0; }
    public void setRemainingFireTicks(int t) { fireTicks = t; }
    public boolean isOnFire() { return fireTicks > 0; }
    /** getMaxAirSupply / setAirSupply. */
    public int m_6062_() { return 300; }
    public void m_20301_(int a) { air = a; }
    public int getAirSupply() { return air; }
    /** isInWater: water at the feet. */
    public boolean m_20069_() { return fluidAt(m_20183_(), false); }
    /** isInLava: lava at the feet. */
    public boolean m_20077_() { return fluidAt(m_20183_(), true); }
    protected boolean fluidAt(BlockPos p, boolean lava) {
        var f = level.m_6425_(p);
        return lava ? f.m_192917_(Fluids.LAVA) : f.m_192917_(Fluids.f_76193_) || f.m_192917_(Fluids.f_76192_);
    }
    /** setCustomName / setCustomNameVisible. */
    public void m_6593_(@Nullable Component name) { customName = name; }
    public void m_20340_(boolean b) { customNameVisible = b; }

    // ---- removal ----
    /** discard. */
    public void m_146870_() { removed = true; if (vehicle != null) m_8127_(); for (Entity p : new ArrayList<>(passengers)) p.m_8127_(); }
    /** isRemoved. */
    public boolean m_213877_() { return removed; }
    /** isAlive. */
    public boolean m_6084_() { return !removed; }
    /** hurt: a plain entity takes no damage (LivingEntity overrides). */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    /** Host: whether projectiles and rays can hit it. */
    public boolean isPickable() { return false; }

    // ---- riding ----
    /** startRiding. */
    public boolean m_7998_(Entity v, boolean force) {
        if (v == this || v == vehicle) return false;
        if (vehicle != null) m_8127_();
        vehicle = v; v.passengers.add(this);
        return true;
    }
    /** stopRiding. */
    public void m_8127_() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    /** isPassenger. */
    public boolean m_20159_() { return vehicle != null; }

    // ---- ticking ----
    /** tick. */
    public void m_8119_() { baseTick(); }
    protected void baseTick() {
        f_19859_ = yRot; f_19860_ = xRot;
        if (vehicle != null) {
            if (vehicle.m_213877_()) m_8127_();
            else m_6034_(vehicle.x, vehicle.y + vehicle.m_20206_(), vehicle.z);
        }
        if (fireTicks > 0) {
            if (m_20069_()) fireTicks = 0;
            else { if (fireTicks % 20 == 0) burn(); fireTicks--; }
        }
        f_19797_++;
    }
    /** Host: one second of burning (living entities take damage). */
    protected void burn() {}

    // ---- synced data and saving ----
    /** defineSynchedData. */
    protected void m_8097_() {}
    /** readAdditionalSaveData / addAdditionalSaveData. */
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    /** Host save: the attached capabilities under "ForgeCaps" plus the entity's own extra data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("ForgeCaps", capabilities.serializeNBT());
        m_7380_(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        if (tag.contains("ForgeCaps")) capabilities.deserializeNBT(tag.getCompound("ForgeCaps"));
        m_7378_(tag);
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + type.getName() + " " + uuid + " at " + m_20182_() + "]"; }
}
