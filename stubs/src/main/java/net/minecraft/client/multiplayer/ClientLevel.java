// Stand-in for the game's class net.minecraft.client.multiplayer.ClientLevel: the client's view of the server level (its blocks and entities, with client players in place of server players); spawns particles through the providers.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class ClientLevel extends Level {
    private final Level server;
    private final Map<UUID, RemotePlayer> remotePlayers = new HashMap<>();

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    @Override public FluidState m_6425_(BlockPos pos) { return server.m_6425_(pos); }
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return server.m_7731_(pos, state, flags); }

    /** The server's entities, each server player shown by its client player (the local one, else a remote copy), plus client-only entities. */
    @Override
    public List<Entity> getAllEntities() {
        LocalPlayer local = Minecraft.m_91087_() == null ? null : Minecraft.m_91087_().f_91074_;
        List<Entity> out = new ArrayList<>();
        for (Entity e : server.getAllEntities()) {
            if (!(e instanceof ServerPlayer sp)) out.add(e);
            else if (local != null && local.twin == sp) out.add(local);
            else out.add(remotePlayers.computeIfAbsent(sp.m_20148_(), id -> new RemotePlayer(this, sp)).follow());
        }
        out.addAll(super.getAllEntities());
        return out;
    }

    /** addParticle: recorded, and made by the registered provider of its type (if any). */
    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(options, x, y, z, dx, dy, dz);
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) mc.particleEngine.createParticle(options, this, x, y, z, dx, dy, dz);
    }
}
