// Stand-in for the game's class net.minecraft.client.player.LocalPlayer: the client's own player; it moves by its own motion and shows messages on the client.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class LocalPlayer extends AbstractClientPlayer {
    /** The server player this client plays as (same UUID and name). */
    public final ServerPlayer twin;
    private boolean twinInvisible;

    public LocalPlayer(ClientLevel level, ServerPlayer twin) {
        super(level, twin.m_20148_(), twin.getScoreboardName());
        this.twin = twin;
        moveTo(twin.m_20185_(), twin.m_20186_(), twin.m_20189_(), twin.m_146908_(), twin.m_146909_());
    }

    /** displayClientMessage: straight to this client's chat or action bar. */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) mc.receiveMessage(message, actionBar);
    }

    /** Host: one client tick: PlayerTickEvent START, the entity tick and client motion, PlayerTickEvent END. */
    public void clientTick() {
        // the server's entity flags reach the client when they change (as the game's entity data sync does)
        if (twin.isInvisible() != twinInvisible) m_6842_(twinInvisible = twin.isInvisible());
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        m_8119_();
        travel();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Moves by the motion, stops on a block that blocks motion, then gravity (none while flying) and drag. */
    private void travel() {
        Vec3 m = m_20184_();
        double vy = m.f_82480_, x = m_20185_() + m.f_82479_, y = m_20186_() + vy, z = m_20189_() + m.f_82481_;
        BlockPos under = BlockPos.containing(x, y, z);
        boolean ground = vy <= 0 && m_9236_().m_8055_(under).blocksMotion();
        if (ground) {
            y = under.m_123342_() + 1;
            vy = 0;
            f_19789_ = 0;
        } else if (vy < 0) {
            f_19789_ -= (float) vy;
        }
        m_6034_(x, y, z);
        boolean flying = m_150110_().f_35935_, water = m_20069_();
        if (!flying && !isNoGravity()) vy -= water ? 0.02 : 0.08;
        double drag = ground ? 0.546 : water ? 0.8 : 0.91;
        m_20334_(m.f_82479_ * drag, vy * (flying ? 0.6 : water ? 0.8 : 0.98), m.f_82481_ * drag);
    }
}
