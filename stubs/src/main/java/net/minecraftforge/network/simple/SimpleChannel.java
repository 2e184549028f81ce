// Stand-in for the game's class net.minecraftforge.network.simple.SimpleChannel: indexed messages, each sent through a FriendlyByteBuf to the other side's handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name; this.version = version; this.clientAccepted = clientAccepted; this.serverAccepted = serverAccepted;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of range: " + index);
        if (byIndex.containsKey(index) || byType.containsKey(messageType)) throw new IllegalArgumentException("Message " + index + "/" + messageType.getName() + " registered twice on " + name);
        Message<M> m = new Message<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, m);
        byType.put(messageType, m);
    }

    /** Client to server: the handler runs with the connected client's ServerPlayer as sender. */
    public <M> void sendToServer(M message) {
        ServerPlayer player = NetworkRegistry.getConnectedPlayer();
        if (player == null) throw new IllegalStateException("Not connected to a server");
        deliver(message, player);
    }

    /** Server to the target's client (only the connected client exists; packets to others are dropped). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer connected = NetworkRegistry.getConnectedPlayer();
        if (connected == null) throw new IllegalStateException("No client connected");
        // A packet for any player other than the connected one is dropped without error, while
        // Forge sends it over that player's connection.
        if (target.player() == connected) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(m.index);
        m.encoder.accept(message, buf);
        // the other side: read the index, decode, handle
        Message<Object> r = (Message<Object>) byIndex.get(buf.readByte() & 0xFF);
        Object decoded = r.decoder.apply(buf);
        if (buf.readableBytes() != 0)
            throw new IllegalStateException("Packet " + r.type.getName() + " left " + buf.readableBytes() + " unread bytes");
        buf.unwrap().release();
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        r.handler.accept(decoded, () -> ctx);
    }

    public ResourceLocation getName() { return name; }
    public String getProtocolVersion() { return version.get(); }
    public boolean acceptsOnClient(String v) { return clientAccepted.test(v); }
    public boolean acceptsOnServer(String v) { return serverAccepted.test(v); }
    /** Host: registered message classes by index. */
    public Map<Integer, Class<?>> messages() { Map<Integer, Class<?>> r = new TreeMap<>(); byIndex.forEach((i, m) -> r.put(i, m.type)); return r; }
}
