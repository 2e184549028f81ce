/*
 * Sends one boolean from server to client and stores it in the V1ntraa capability on the client.
 * It receives what ModNetwork.sendV1ntraaSync sends; encode and decode move a single boolean byte.
 */
package com.example.arcmod.network;

import com.example.arcmod.capabilities.ModCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Packet for syncing the ability state to the client
public class V1ntraaSyncPacket {
    private final boolean isV1ntraa;
    
    public V1ntraaSyncPacket(boolean isV1ntraa) {
        this.isV1ntraa = isV1ntraa;
    }
    
    public static void encode(V1ntraaSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isV1ntraa);
    }
    
    public static V1ntraaSyncPacket decode(FriendlyByteBuf buf) {
        return new V1ntraaSyncPacket(buf.readBoolean());
    }
    
    /**
     * Uses the client-only Minecraft class, so this handler fits only the client side. The queued
     * work writes the capability on the main thread.
     */
    public static void handle(V1ntraaSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // When that field is null the flag is dropped rather than stored, and nothing resends
            // it.
            if (mc.f_91074_ != null) {
                var cap = ModCapabilities.getV1ntraa(mc.f_91074_);
                cap.setV1ntraa(msg.isV1ntraa);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
