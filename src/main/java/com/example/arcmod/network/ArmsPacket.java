/*
 * Carries an action code and a float from the client to the server, encoded as an int followed by
 * a float and decoded in that order. handle maps action 0 to ElectricClimb.toggleArms and action 4
 * to attackNearestEntity on the sender; any other code is ignored.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.ElectricClimb;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ArmsPacket {

    private final int action;
    private final float value;

    public ArmsPacket(int action, float value) {
        this.action = action;
        this.value = value;
    }

    public static void encode(ArmsPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.action);
        buf.writeFloat(msg.value);
    }

    public static ArmsPacket decode(FriendlyByteBuf buf) {
        return new ArmsPacket(buf.readInt(), buf.readFloat());
    }

    public static void handle(ArmsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender ends the task before ElectricClimb is called.
            if (player == null) return;

            switch (msg.action) {
                case 0 -> ElectricClimb.toggleArms(player);
                case 4 -> ElectricClimb.attackNearestEntity(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
