/*
 * Carries one int attack id from the client to the server, where handle runs the matching Kizil
 * ability for the sending player. Every id from 200 to 217 maps to exactly one call, grouped as
 * attacks, then block, entity and item abilities; ids outside that range do nothing. Only 200–202
 * pass a boolean, and 201 and 202 reach the same eye-laser method with false and true.
 */
package com.example.arcmod.network;

import com.example.arcmod.abilities.kizil.KizilBigExplosion;
import com.example.arcmod.abilities.kizil.KizilBlasterAbility;
import com.example.arcmod.abilities.kizil.KizilBlockAbility;
import com.example.arcmod.abilities.kizil.KizilCodeFire;
import com.example.arcmod.abilities.kizil.KizilEntityAbility;
import com.example.arcmod.abilities.kizil.KizilEyeLaser;
import com.example.arcmod.abilities.kizil.KizilHookMove;
import com.example.arcmod.abilities.kizil.KizilItemAbility;
import com.example.arcmod.abilities.kizil.KizilSatelliteBeam;
import com.example.arcmod.abilities.kizil.KizilSpidersAbility;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class KizilAttackPacket {

    private final int attackId;

    public KizilAttackPacket(int attackId) {
        this.attackId = attackId;
    }

    public static void encode(KizilAttackPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.attackId);
    }

    public static KizilAttackPacket decode(FriendlyByteBuf buf) {
        return new KizilAttackPacket(buf.readInt());
    }

    public static void handle(KizilAttackPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A missing sender skips the whole switch, so none of the ability methods receives
            // null.
            if (player == null) return;

            switch (msg.attackId) {
                // --- SALDIRI ---
                case 200 -> KizilBlasterAbility.shoot(player, false);
                case 201 -> KizilEyeLaser.fire(player, false);
                // Same method as 201, differing only in the boolean.
                case 202 -> KizilEyeLaser.fire(player, true);

                case 203 -> KizilHookMove.launch(player);
                case 204 -> KizilCodeFire.launch(player);
                case 205 -> KizilSatelliteBeam.fire(player);

                case 206 -> KizilBigExplosion.fire(player);

                // --- ADAM SAVAŞÇILAR - SALDIRI ---
                case 207 -> KizilSpidersAbility.summon(player);

                // --- BLOK YETENEKLERİ ---
                case 208 -> KizilBlockAbility.eraseArea(player);        // Alan Silme
                case 209 -> KizilBlockAbility.pushGround(player);       // Zemin İtme
                case 210 -> KizilBlockAbility.transformBlock(player);   // Blok Dönüşüm
                case 211 -> KizilBlockAbility.matterFusion(player);     // Madde Füzyon

                // --- CANLI YETENEKLERİ ---
                case 212 -> KizilEntityAbility.telekinesis(player);     // Telekinezi
                case 213 -> KizilEntityAbility.bodyMerge(player);       // Cisim Birleştirme
                case 214 -> KizilEntityAbility.showMemory(player);      // Mental Gösterim

                // --- EŞYA YETENEKLERİ ---
                case 215 -> KizilItemAbility.matterCreate(player);      // Madde Yaratma
                case 216 -> KizilItemAbility.copyItem(player);          // Eşya Kopyalama
                case 217 -> KizilItemAbility.massDuplicate(player);     // Toplu Çoğaltma
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
