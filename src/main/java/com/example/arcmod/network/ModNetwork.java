/*
 * Sets up one Forge SimpleChannel and wraps its sends in static helpers. register() creates the
 * channel and binds ten packet classes to consecutive ids; until it runs, CHANNEL is null and
 * every helper would throw a NullPointerException. The toggle, attack and arms helpers send to the
 * server. The four sync helpers send a single boolean to one given ServerPlayer.
 */
package com.example.arcmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both sides must report exactly this string. The two equals predicates accept a peer only
     * when its version equals "1", so changing it breaks connections with builds that still use
     * the old value.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Public and mutable; it stays null until register() assigns it.
     */
    public static SimpleChannel CHANNEL;
    /**
     * Running counter for message ids. It is never reset, so each registerMessage call takes the
     * next value.
     */
    private static int packetId = 0;

    public static void register() {
        // The supplier reports this side's version, and the two predicates test the version the
        // other side sends.
        CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("arcmod", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
        );
        
        // Ids follow call order: AbilityTogglePacket gets 0, AttackPacket 1, ArmsPacket 2, and so
        // on up to Beratu77SyncPacket at 9. Both sides must register in the same order, because
        // inserting or reordering a line shifts every later id and makes peers decode the wrong
        // class.
        CHANNEL.registerMessage(packetId++, AbilityTogglePacket.class, 
            AbilityTogglePacket::encode, 
            AbilityTogglePacket::decode, 
            AbilityTogglePacket::handle);
            
        CHANNEL.registerMessage(packetId++, AttackPacket.class, 
            AttackPacket::encode, 
            AttackPacket::decode, 
            AttackPacket::handle);
            
        CHANNEL.registerMessage(packetId++, ArmsPacket.class,
            ArmsPacket::encode,
            ArmsPacket::decode,
            ArmsPacket::handle);

        CHANNEL.registerMessage(packetId++, KizilAbilityTogglePacket.class, 
            KizilAbilityTogglePacket::encode, 
            KizilAbilityTogglePacket::decode, 
            KizilAbilityTogglePacket::handle);
            
        CHANNEL.registerMessage(packetId++, KizilAttackPacket.class, 
            KizilAttackPacket::encode, 
            KizilAttackPacket::decode, 
            KizilAttackPacket::handle);
            
        CHANNEL.registerMessage(packetId++, KizilSyncPacket.class, 
            KizilSyncPacket::encode, 
            KizilSyncPacket::decode, 
            KizilSyncPacket::handle);
            
        CHANNEL.registerMessage(packetId++, LavaSyncPacket.class, 
            LavaSyncPacket::encode, 
            LavaSyncPacket::decode, 
            LavaSyncPacket::handle);
            
        CHANNEL.registerMessage(packetId++, V1ntraaSyncPacket.class, 
            V1ntraaSyncPacket::encode, 
            V1ntraaSyncPacket::decode, 
            V1ntraaSyncPacket::handle);
            
        CHANNEL.registerMessage(packetId++, V1ntraaAbilityTogglePacket.class, 
            V1ntraaAbilityTogglePacket::encode, 
            V1ntraaAbilityTogglePacket::decode, 
            V1ntraaAbilityTogglePacket::handle);
            
        // Last registration, id 9; a packet appended after it would take 10.
        CHANNEL.registerMessage(packetId++, Beratu77SyncPacket.class, Beratu77SyncPacket::encode, Beratu77SyncPacket::decode, Beratu77SyncPacket::handle);
    }

    public static void sendToggle(int abilityId) {
        CHANNEL.sendToServer(new AbilityTogglePacket(abilityId));
    }
    
    /**
     * Overload that carries a float alongside the id; the one-argument form above builds the
     * packet without one.
     */
    public static void sendToggle(int abilityId, float value) {
        CHANNEL.sendToServer(new AbilityTogglePacket(abilityId, value));
    }
    
    public static void sendAttack(int attackId) {
        CHANNEL.sendToServer(new AttackPacket(attackId));
    }
    
    public static void sendArmsAction(int action, float value) {
        CHANNEL.sendToServer(new ArmsPacket(action, value));
    }
    
    public static void sendKizilToggle(int abilityId) {
        CHANNEL.sendToServer(new KizilAbilityTogglePacket(abilityId));
    }
    
    public static void sendKizilToggle(int abilityId, float value) {
        CHANNEL.sendToServer(new KizilAbilityTogglePacket(abilityId, value));
    }
    
    public static void sendKizilAttack(int attackId) {
        CHANNEL.sendToServer(new KizilAttackPacket(attackId));
    }
    
    /**
     * PacketDistributor.PLAYER resolves the supplier and delivers the packet only to that player,
     * not to others who can see them.
     */
    public static void sendKizilSync(boolean isKizilAdam, ServerPlayer target) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), new KizilSyncPacket(isKizilAdam));
    }
    
    public static void sendLavaSync(boolean isLava8891, ServerPlayer target) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), new LavaSyncPacket(isLava8891));
    }
    
    public static void sendV1ntraaSync(boolean isV1ntraa, ServerPlayer target) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), new V1ntraaSyncPacket(isV1ntraa));
    }
    
    public static void sendV1ntraaToggle(int abilityId) {
        CHANNEL.sendToServer(new V1ntraaAbilityTogglePacket(abilityId));
    }
    
    public static void sendV1ntraaToggle(int abilityId, float value) {
        CHANNEL.sendToServer(new V1ntraaAbilityTogglePacket(abilityId, value));
    }
    
    public static void sendBeratu77Sync(boolean isBeratu77, ServerPlayer target) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), new Beratu77SyncPacket(isBeratu77));
    }
}
