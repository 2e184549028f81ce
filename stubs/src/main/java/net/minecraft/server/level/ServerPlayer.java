// Stand-in for the game's class net.minecraft.server.level.ServerPlayer: the server's player (an op) whose messages, abilities, teleports and pushes reach its client; host actions place/break/eat.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int permissionLevel = 4;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public void setPermissionLevel(int p) { permissionLevel = p; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, permissionLevel); }

    /** Host: this player's client-side twin, if the client is connected as this player. */
    public Player clientTwin() {
        Minecraft mc = Minecraft.m_91087_();
        Player p = mc == null ? null : mc.f_91074_;
        return p != null && p != this && p.m_20148_().equals(m_20148_()) ? p : null;
    }

    /** displayClientMessage: shown by the client in chat or on the action bar. */
    @Override public void m_5661_(Component message, boolean actionBar) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) mc.receiveMessage(message, actionBar);
    }
    public void sendSystemMessage(Component message) { m_5661_(message, false); }

    /** onUpdateAbilities: the client gets the new flight permissions. */
    @Override public void m_6885_() {
        super.m_6885_();
        Player t = clientTwin();
        if (t != null) { t.m_150110_().f_35936_ = m_150110_().f_35936_; t.m_150110_().f_35935_ = m_150110_().f_35935_; }
    }
    /** teleportTo: the client is moved too. */
    @Override public void m_6021_(double x, double y, double z) {
        super.m_6021_(x, y, z);
        Player t = clientTwin();
        if (t != null) t.m_6034_(x, y, z);
    }
    /** Each tick a forced motion change (hurtMarked) is sent to the client. */
    @Override public void m_8119_() {
        super.m_8119_();
        Player t = clientTwin();
        if (f_19864_ && t != null) { t.m_20256_(m_20184_()); f_19864_ = false; }
    }

    /** Host: places the block, posts EntityPlaceEvent and undoes the placement if it is cancelled. */
    public boolean placeBlock(BlockPos pos, BlockState state) {
        BlockState old = level.m_8055_(pos);
        level.m_46597_(pos, state);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, this))) { level.m_46597_(pos, old); return false; }
        return true;
    }
    /** Host: if the held item can mine it, posts BreakEvent; if not cancelled, destroys it with drops and runs spawnAfterBreak. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.m_60734_().m_5880_(state, this, level, pos) <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) return false;
        level.m_46961_(pos, true);
        state.m_60734_().m_213646_(state, serverLevel(), pos, m_21205_(), true);
        return true;
    }
    /** Host: finishes eating the stack (the item's finishUsingItem). */
    public ItemStack eat(ItemStack stack) { return stack.m_41720_().m_5922_(stack, level, this); }
}
