/*
 * Message that arrives on the client carrying one boolean, written and read as a single boolean.
 * handle runs on the client main thread and writes the value into the Beratu77 capability of the
 * player held in mc.f_91074_. While that field is null it does nothing, so a packet arriving then
 * is dropped, not retried.
 */
package com.example.arcmod.network;

import com.example.arcmod.capabilities.Beratu77Capability;
import com.example.arcmod.capabilities.ModCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class Beratu77SyncPacket {

    private final boolean isBeratu77;

    public Beratu77SyncPacket(boolean isBeratu77) {
        this.isBeratu77 = isBeratu77;
    }

    public static void encode(Beratu77SyncPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isBeratu77);
    }

    public static Beratu77SyncPacket decode(FriendlyByteBuf buf) {
        return new Beratu77SyncPacket(buf.readBoolean());
    }

    public static void handle(Beratu77SyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            var mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                Beratu77Capability cap = ModCapabilities.getBeratu77(mc.f_91074_);
                // Overwrites the stored flag; ArcFragmentItem reads the same flag through
                // getBeratu77.
                cap.setBeratu77(msg.isBeratu77);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
