/*
 * Carries a single int ability id, written as four bytes by encode and read back by decode. handle
 * queues its work on the main thread through enqueueWork and then marks the packet handled.
 */
package com.example.arcmod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class AbilityActivatePacket {

    private final int abilityId;

    public AbilityActivatePacket(int abilityId) {
        this.abilityId = abilityId;
    }

    public static void encode(AbilityActivatePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.abilityId);
    }

    public static AbilityActivatePacket decode(FriendlyByteBuf buf) {
        return new AbilityActivatePacket(buf.readInt());
    }

    public static void handle(AbilityActivatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        });
        ctx.get().setPacketHandled(true);
    }
}
