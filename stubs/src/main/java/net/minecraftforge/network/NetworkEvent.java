// Stand-in for the game's class net.minecraftforge.network.NetworkEvent: the context a packet handler gets (sender, work queue).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        /** Host: sender is the client's ServerPlayer for server-bound packets, null for client-bound ones. */
        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
        /** Runs the work on the receiving side; this host has one thread, so it runs now, in order. */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
