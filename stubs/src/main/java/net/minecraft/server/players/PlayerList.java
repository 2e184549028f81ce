// Stand-in for the game's class net.minecraft.server.players.PlayerList: the players connected to the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {}

    /** getPlayers. */
    public List<ServerPlayer> m_11314_() { return players; }

    /** getPlayer by UUID (null: not online). */
    @Nullable public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** Host: joins. */
    public void add(ServerPlayer p) { if (!players.contains(p)) players.add(p); }
}
