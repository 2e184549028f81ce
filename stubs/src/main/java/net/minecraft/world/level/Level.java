// Stand-in for the game's class net.minecraft.world.level.Level: a flat world (generated layers plus a map of changed blocks), its entities, rays, explosions, and recorded sounds, particles and drops.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockGetter {
    public static final int MIN_Y = -64, MAX_Y = 320, GROUND_Y = -60;
    private static final int RECORD_LIMIT = 20000;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<Long, BlockState> changed = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Host records: stacks popped by broken blocks, sounds played, particles spawned, explosion centres. */
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<BlockPos> dropPositions = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<Vec3> explosions = new ArrayList<>();

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    /** Host: the one dimension, the overworld, that both the server's and the client's level show. */
    private static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(
            ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    /** dimension. */
    public ResourceKey<Level> m_46472_() { return OVERWORLD; }

    /** isClientSide. */
    public boolean m_5776_() { return isClientSide; }
    /** getServer (null here; the server level answers its server). */
    @Nullable public MinecraftServer m_7654_() { return null; }
    /** getMinBuildHeight / getMaxBuildHeight (exclusive). */
    public int m_141937_() { return MIN_Y; }
    public int m_151558_() { return MAX_Y; }
    /** Host: feet height of something standing on the flat ground. */
    public int groundY() { return GROUND_Y; }

    /** Host: the generated flat world: bedrock at the bottom, dirt, grass on top, air above. */
    protected BlockState generated(int y) {
        return (y == MIN_Y ? Blocks.f_50752_ : y < GROUND_Y - 1 ? Blocks.DIRT : y == GROUND_Y - 1 ? Blocks.GRASS_BLOCK : Blocks.f_50016_).m_49966_();
    }

    @Override public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        if (y < MIN_Y || y >= MAX_Y) return Blocks.f_50016_.m_49966_();
        BlockState s = changed.get(pos.asLong());
        return s != null ? s : generated(y);
    }

    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }

    /** setBlock with update flags (flags ignored here); false outside the build height. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y) return false;
        changed.put(pos.asLong(), state);
        return true;
    }

    /** setBlockAndUpdate. */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** destroyBlock: replaces the block with air, popping its item first when drop is set. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState s = m_8055_(pos);
        if (s.m_60795_()) return false;
        if (drop) net.minecraft.world.level.block.Block.m_49840_(this, pos, new ItemStack(s.m_60734_().asItem()));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Host: records a popped stack (Block.popResource). */
    public void popped(BlockPos pos, ItemStack stack) { drops.add(stack); dropPositions.add(pos); }

    /** getChunk(pos). */
    public ChunkAccess m_46745_(BlockPos pos) { return new ChunkAccess(new ChunkPos(pos)); }

    // ---- entities ----

    /** Host: every entity of the level (the client level substitutes its local player). */
    public List<Entity> getAllEntities() { return entities; }

    /** addFreshEntity. */
    public boolean m_7967_(Entity e) {
        if (!entities.contains(e)) entities.add(e);
        return true;
    }

    /** getEntitiesOfClass: live entities of the class whose box meets the area and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(getAllEntities())) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(area) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    /** getEntities: as above for every entity except one. */
    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, area, e -> e != except && filter.test(e));
    }

    /** getPlayerByUUID. */
    @Nullable public Player m_46003_(UUID id) {
        for (Entity e : getAllEntities()) if (e instanceof Player p && id.equals(p.m_20148_())) return p;
        return null;
    }

    /** Host: one tick: every entity that is not removed ticks, then removed ones leave. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    // ---- sounds and particles (recorded) ----

    /** playSound at a block's centre. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point. */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record(sounds, new PlayedSound(sound, source, x, y, z, volume, pitch));
    }

    /** addParticle: one particle at (x, y, z) moving by (dx, dy, dz). */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        record(particles, new SpawnedParticle(options, x, y, z, dx, dy, dz, 1, 0));
    }

    protected static <T> void record(List<T> list, T item) {
        if (list.size() >= RECORD_LIMIT) list.subList(0, RECORD_LIMIT / 2).clear();
        list.add(item);
    }

    // ---- rays and explosions ----

    /** clip: walks the ray block by block from its start; the first block that stops it is hit, else a miss at the end. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.getFrom(), b = ctx.getTo();
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        int x = (int) Math.floor(a.f_82479_), y = (int) Math.floor(a.f_82480_), z = (int) Math.floor(a.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), tdy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy),
                tdz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - a.f_82479_ : a.f_82479_ - x) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - a.f_82480_ : a.f_82480_ - y) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - a.f_82481_ : a.f_82481_ - z) * tdz;
        Direction face = null;
        double t = 0;
        while (t <= 1) {
            BlockPos p = new BlockPos(x, y, z);
            if (ctx.stopsAt(m_8055_(p))) {
                return new BlockHitResult(a.m_165921_(b, t), face != null ? face : Direction.getNearest(-dx, -dy, -dz), p, face == null);
            }
            if (tx <= ty && tx <= tz) { t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST; }
            else if (ty <= tz) { t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP; }
            else { t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH; }
        }
        return BlockHitResult.miss(b, Direction.getNearest(dx, dy, dz), BlockPos.containing(b.f_82479_, b.f_82480_, b.f_82481_));
    }

    /**
     * explode: unless the interaction is NONE, removes every breakable block within the radius whose explosion
     * resistance is below 10 x radius; hurts living entities within twice the radius, less with distance.
     */
    public void m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 c = new Vec3(x, y, z);
        record(explosions, c);
        m_6263_(null, x, y, z, SoundEvents.EXPLODE, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (isClientSide) return;
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos center = BlockPos.containing(x, y, z);
            for (int i = -r; i <= r; i++) for (int j = -r; j <= r; j++) for (int k = -r; k <= r; k++) {
                if (i * i + j * j + k * k > radius * radius) continue;
                BlockPos p = center.m_7918_(i, j, k);
                BlockState s = m_8055_(p);
                if (!s.m_60795_() && s.m_60800_(this, p) >= 0 && s.m_60734_().getExplosionResistance() < radius * 10) {
                    m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        double reach = radius * 2.0;
        for (LivingEntity e : m_6443_(LivingEntity.class, new AABB(c, c).m_82400_(reach), e -> true)) {
            double d = e.m_20182_().m_82554_(c);
            if (d <= reach) e.m_6469_(DamageSource.explosion(source), (float) (radius * 4.0 * (1.0 - d / reach)) + 1.0F);
        }
    }

    public enum ExplosionInteraction { NONE, TNT }

    /** Host record of a played sound. */
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    /** Host record of spawned particles: count 1 with (dx, dy, dz) a velocity (addParticle), or a server burst of count with spread (dx, dy, dz) and speed. */
    public record SpawnedParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {}
}
