/*
 * Carries one boolean to the client, written and read as a single boolean. handle runs on the
 * client main thread and stores the value in the LavaPlayerCapability of the player held in
 * mc.f_91074_. It skips the update while that field is null, so a value sent before then is lost.
 */
package com.example.arcmod.network;

import com.example.arcmod.capabilities.LavaPlayerCapability;
import com.example.arcmod.capabilities.ModCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class LavaSyncPacket {

    private final boolean isLava8891;

    public LavaSyncPacket(boolean isLava8891) {
        this.isLava8891 = isLava8891;
    }

    public static void encode(LavaSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isLava8891);
    }

    public static LavaSyncPacket decode(FriendlyByteBuf buf) {
        return new LavaSyncPacket(buf.readBoolean());
    }

    public static void handle(LavaSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            var mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                LavaPlayerCapability cap = ModCapabilities.getLava(mc.f_91074_);
                // Replaces the flag with the received value; nothing here compares it with the old
                // one.
                cap.setLava8891(msg.isLava8891);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
