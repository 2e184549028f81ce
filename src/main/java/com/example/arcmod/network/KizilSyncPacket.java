/*
 * Carries one boolean to the client, written and read as a single boolean. handle runs on the
 * client main thread and stores the value in the KizilPlayerCapability of the player held in
 * mc.f_91074_. It skips the update while that field is null, so a value sent before then is lost.
 */
package com.example.arcmod.network;

import com.example.arcmod.capabilities.KizilPlayerCapability;
import com.example.arcmod.capabilities.ModCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class KizilSyncPacket {

    private final boolean isKizilAdam;

    public KizilSyncPacket(boolean isKizilAdam) {
        this.isKizilAdam = isKizilAdam;
    }

    public static void encode(KizilSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isKizilAdam);
    }

    public static KizilSyncPacket decode(FriendlyByteBuf buf) {
        return new KizilSyncPacket(buf.readBoolean());
    }

    public static void handle(KizilSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            var mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                // Uses ModCapabilities.get, the Kizil accessor, not getBeratu77 or getLava.
                KizilPlayerCapability cap = ModCapabilities.get(mc.f_91074_);
                cap.setKizilAdam(msg.isKizilAdam);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
