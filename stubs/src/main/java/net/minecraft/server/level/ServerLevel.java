// Stand-in for the game's class net.minecraft.server.level.ServerLevel: the server's level; also sends particle bursts to the client levels watching it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Host: client levels that receive this level's sent particles (CLIENT adds its ClientLevel). */
    public final List<Level> watchers = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    /**
     * sendParticles: count particles spread around (x, y, z) by (dx, dy, dz) with random speed up to speed
     * (count 0: one particle moving by (dx, dy, dz) x speed). Recorded, and spawned in each watching client level.
     */
    public int m_8767_(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        record(particles, new SpawnedParticle(options, x, y, z, dx, dy, dz, count, speed));
        for (Level client : watchers) {
            if (count == 0) client.m_7106_(options, x, y, z, dx * speed, dy * speed, dz * speed);
            for (int i = 0; i < count; i++) {
                client.m_7106_(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                        random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            }
        }
        return count;
    }
}
