// Stand-in for the game's class net.minecraftforge.network.PacketDistributor: says which client(s) a server packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    private PacketDistributor() {}

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(() -> (ServerPlayer) target.get()); }

    public static final class PacketTarget {
        private final Supplier<ServerPlayer> player;
        PacketTarget(Supplier<ServerPlayer> player) { this.player = player; }
        /** Host: the player this packet goes to. */
        public ServerPlayer player() { return player.get(); }
    }
}
