// Stand-in for the game's class net.minecraft.server.MinecraftServer: the integrated server (one flat ServerLevel, a PlayerList, commands, ticks).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerLevel level;
    private final PlayerList playerList;
    private final Commands commands = new Commands();

    public MinecraftServer() {
        level = new ServerLevel(this);
        playerList = new PlayerList(this);
        ServerLifecycleHooks.setCurrentServer(this);
    }

    /** Host: starting the server registers the commands (RegisterCommandsEvent on the Forge bus). */
    public void start() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }

    /** Host: an op player (level 4) joins, standing on the ground at (0.5, ground, 0.5). */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer p = new ServerPlayer(this, level, name);
        p.m_6034_(0.5, level.groundY(), 0.5);
        level.m_7967_(p);
        playerList.add(p);
        return p;
    }

    /** Host: one server tick: ServerTickEvent START, level tick, PlayerTickEvent START/END per player, ServerTickEvent END. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        level.tick();
        for (ServerPlayer p : new ArrayList<>(playerList.m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public Commands getCommands() { return commands; }

    /** getPlayerList. */
    public PlayerList m_6846_() { return playerList; }

    /** getAllLevels (just the one). */
    public Iterable<ServerLevel> m_129785_() { return List.of(level); }
}
