/*
 * Client-to-server toggle for the Kizil ability set, carrying an int id and a float that are
 * written and read in that order. On the server thread, handle resolves the sending player and
 * routes ids 100–104 and 106 to a toggle call on the matching class. Id 105 and every other id
 * fall through with no action.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.kizil.KizilAdamAbilityManager;
import com.example.arcmod.abilities.kizil.KizilFlight;
import com.example.arcmod.abilities.kizil.KizilGiantForm;
import com.example.arcmod.abilities.kizil.KizilGlitch;
import com.example.arcmod.abilities.kizil.KizilLightManipulation;
import com.example.arcmod.abilities.kizil.KizilRedWeapon;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class KizilAbilityTogglePacket {

    private final int abilityId;
    private final float value;

    public KizilAbilityTogglePacket(int abilityId, float value) {
        this.abilityId = abilityId;
        this.value = value;
    }

    /**
     * Convenience form that sends 0f as the value.
     */
    public KizilAbilityTogglePacket(int abilityId) {
        this(abilityId, 0f);
    }

    public static void encode(KizilAbilityTogglePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.abilityId);
        buf.writeFloat(msg.value);
    }

    public static KizilAbilityTogglePacket decode(FriendlyByteBuf buf) {
        return new KizilAbilityTogglePacket(buf.readInt(), buf.readFloat());
    }

    public static void handle(KizilAbilityTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Stops when no sending player is attached, so no toggle method receives null.
            if (player == null) return;

            switch (msg.abilityId) {
                case 100  -> KizilRedWeapon.toggle(player);
                case 101  -> KizilFlight.toggle(player);
                case 102  -> KizilGiantForm.toggle(player);
                case 103  -> KizilGlitch.toggle(player);
                case 104  -> KizilLightManipulation.toggle(player);
                // Flips the friendly-fire setting through the ability manager rather than through
                // an ability class of its own.
                case 106  -> KizilAdamAbilityManager.toggleFriendlyFire(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
