/*
 * Sends one int attack id to the server, where handle picks one of three abilities and a tap or
 * hold mode for the sending player. Ids 0–2 pass false and ids 3–5 pass true to the same three
 * methods. So an ability's hold id is its tap id plus 3; for example, 1 and 4 both reach
 * ElectricBeam.fire. Ids outside 0–5 do nothing.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.ElectricBall;
import com.example.arcmod.abilities.ElectricBeam;
import com.example.arcmod.abilities.EngramAbility;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AttackPacket {

    private final int attackId;

    public AttackPacket(int attackId) {
        this.attackId = attackId;
    }

    public static void encode(AttackPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.attackId);
    }

    public static AttackPacket decode(FriendlyByteBuf buf) {
        return new AttackPacket(buf.readInt());
    }

    public static void handle(AttackPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sender the switch is skipped entirely.
            if (player == null) return;

            switch (msg.attackId) {
                // Tıklama (tap)
                case 0 -> ElectricBall.shoot(player, false);
                case 1 -> ElectricBeam.fire(player, false);
                case 2 -> EngramAbility.launch(player, false);

                // Basılı tutma (hold)
                case 3 -> ElectricBall.shoot(player, true);
                case 4 -> ElectricBeam.fire(player, true);
                case 5 -> EngramAbility.launch(player, true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
