// Stand-in for the game's class net.minecraftforge.network.NetworkRegistry: makes channels and connects the single client (checking each channel's versions).
package net.minecraftforge.network;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    private static ServerPlayer connected;

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        synchronized (CHANNELS) {
            if (CHANNELS.containsKey(name)) throw new IllegalArgumentException("Network channel " + name + " already registered");
            SimpleChannel c = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
            CHANNELS.put(name, c);
            return c;
        }
    }

    /** Host: connects the local client for `player`; each side must accept the other's version of every channel. */
    public static void connect(ServerPlayer player) {
        for (SimpleChannel c : channels()) {
            String v = c.getProtocolVersion();
            if (!c.acceptsOnClient(v) || !c.acceptsOnServer(v))
                throw new IllegalStateException("Connection refused: channel " + c.getName() + " rejects version " + v);
        }
        connected = player;
    }

    /** Host: the client's ServerPlayer, or null before connect(). */
    public static ServerPlayer getConnectedPlayer() { return connected; }
    public static void disconnect() { connected = null; }

    /** Host: the channels made so far, in order. */
    public static List<SimpleChannel> channels() { synchronized (CHANNELS) { return new ArrayList<>(CHANNELS.values()); } }
}
