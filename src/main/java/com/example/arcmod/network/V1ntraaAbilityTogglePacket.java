/*
 * Carries an ability id and a float from client to server and passes them to
 * V1ntraaAbilityManager.handleToggle for the sending player. encode and decode define the wire
 * form, and handle defers the manager call to the game's work queue.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.v1ntraa.V1ntraaAbilityManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

// Client-to-server ability toggle packet
public class V1ntraaAbilityTogglePacket {
    private final int abilityId;
    private final float value;
    
    public V1ntraaAbilityTogglePacket(int abilityId, float value) {
        this.abilityId = abilityId;
        this.value = value;
    }
    
    /**
     * Used for toggles that need no value. The float goes out as 0f, so the receiver can't tell it
     * from an explicit zero.
     */
    public V1ntraaAbilityTogglePacket(int abilityId) {
        this(abilityId, 0f);
    }
    
    /**
     * Writes a four-byte int, then a four-byte float, eight bytes in all. decode must read them in
     * the same order, or the id and value would be swapped.
     */
    public static void encode(V1ntraaAbilityTogglePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.abilityId);
        buf.writeFloat(msg.value);
    }
    
    public static V1ntraaAbilityTogglePacket decode(FriendlyByteBuf buf) {
        return new V1ntraaAbilityTogglePacket(buf.readInt(), buf.readFloat());
    }
    
    public static void handle(V1ntraaAbilityTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the lambda on the main thread instead of the network thread, so the
        // manager can touch player and world state.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when no connected player sent the packet, and then the toggle is
            // dropped.
            if (player == null) return;

            V1ntraaAbilityManager.handleToggle(player, msg.abilityId, msg.value);
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
