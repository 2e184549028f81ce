/*
 * Client-to-server message that toggles or adjusts one ability on the sending player. encode
 * writes the int id and then the float value, and decode must read them in that same order. handle
 * runs the switch on the server thread through enqueueWork.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.ElectricClimb;
import com.example.arcmod.abilities.InvisibilityMode;
import com.example.arcmod.abilities.SpeedMode;
import com.example.arcmod.abilities.TimeSlowMode;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityTogglePacket {

    private final int abilityId;
    private final float value;

    public AbilityTogglePacket(int abilityId, float value) {
        this.abilityId = abilityId;
        this.value = value;
    }

    /**
     * Sends value 0f, which case 10 treats as neither an increase nor a decrease.
     */
    public AbilityTogglePacket(int abilityId) {
        this(abilityId, 0f);
    }

    public static void encode(AbilityTogglePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.abilityId);
        buf.writeFloat(msg.value);
    }

    public static AbilityTogglePacket decode(FriendlyByteBuf buf) {
        return new AbilityTogglePacket(buf.readInt(), buf.readFloat());
    }

    public static void handle(AbilityTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when there is no sending player, so the task stops rather than
            // passing null to the ability classes.
            if (player == null) return;

            switch (msg.abilityId) {
                // 0 = Speed Mode toggle — tek tuş ile aç/kapat
                case 0 -> {
                    if (SpeedMode.isActive(player)) {
                        SpeedMode.deactivate(player);
                    } else {
                        SpeedMode.activate(player);
                    }
                }
                // 1 = Zaman Yavaşlatma toggle
                case 1 -> TimeSlowMode.toggle(player);

                case 2 -> InvisibilityMode.toggle(player);

                case 3 -> ElectricClimb.toggleArms(player);

                // Only the sign of value matters: 1.0 calls increaseSpeed, -0.5 calls
                // decreaseSpeed, and 0 changes nothing. Ids other than those listed fall through
                // with no action.
                case 10 -> {
                    if (msg.value > 0) SpeedMode.increaseSpeed(player);
                    else if (msg.value < 0) SpeedMode.decreaseSpeed(player);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
