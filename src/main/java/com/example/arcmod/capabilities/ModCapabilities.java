/*
 * Central point for four per-player character flags and helpers to read or reset them. Each
 * Capability constant is resolved by CapabilityManager from an anonymous CapabilityToken, and each
 * ResourceLocation names the attachment; the four providers use these constants to answer lookups.
 * The getters fall back to a new, unattached holder when the player lacks that capability, so
 * changes to such a fallback are not kept on the player.
 */
package com.example.arcmod.capabilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {

    // KIZIL_ADAM karakterin capability token'i
    public static final Capability<KizilPlayerCapability> KIZIL_PLAYER_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    // Capability'nin benzersiz kimligi
    public static final ResourceLocation KIZIL_PLAYER_ID =
            new ResourceLocation("arcmod", "kizil_player");
	
	// Diger karakterlerin capability'leri
	public static final Capability<LavaPlayerCapability> LAVA_PLAYER_CAPABILITY =
        CapabilityManager.get(new CapabilityToken<>() {});
	/**
	 * The path is ember_player, matching the provider's isPlayerEmber tag key rather than the
	 * constant's name.
	 */
	public static final ResourceLocation LAVA_PLAYER_ID =
        new ResourceLocation("arcmod", "ember_player");
		
	public static final Capability<V1ntraaPlayerCapability> V1NTRAA_PLAYER_CAPABILITY =
    CapabilityManager.get(new CapabilityToken<>() {});
	/**
	 * The path is orion_player, matching the provider's isPlayerOrion tag key.
	 */
	public static final ResourceLocation V1NTRAA_PLAYER_ID =
    new ResourceLocation("arcmod", "orion_player");
	public static final Capability<Beratu77Capability>
            BERATU77_PLAYER_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * The path is nova_player, matching the provider's isPlayerNova tag key.
     */
    public static final ResourceLocation BERATU77_PLAYER_ID =
            new ResourceLocation("arcmod", "nova_player");

    // --- Yardimci metodlar ---

    public static KizilPlayerCapability getKizil(Player player) {
        // A player without the capability gets a fresh holder reading false, never null.
        return player.getCapability(KIZIL_PLAYER_CAPABILITY)
                .orElse(new KizilPlayerCapability());
    }
	
	public static LavaPlayerCapability getLava(Player player) {
        return player.getCapability(LAVA_PLAYER_CAPABILITY)
                .orElse(new LavaPlayerCapability());
    }
	
	public static V1ntraaPlayerCapability getV1ntraa(Player player) {
    return player.getCapability(V1NTRAA_PLAYER_CAPABILITY)
            .orElse(new V1ntraaPlayerCapability());
}

    public static Beratu77Capability getBeratu77(Player player) {
        return player.getCapability(BERATU77_PLAYER_CAPABILITY)
                .orElse(new Beratu77Capability());
    }

    /**
     * Checks the flags in the order shown and stops at the first true one; a player with no
     * capabilities attached yields false.
     */
    public static boolean isAnyCharacter(Player player) {
        return getKizil(player).isKizilAdam()
                || getLava(player).isLava8891()
                || getV1ntraa(player).isV1ntraa()
                || getBeratu77(player).isBeratu77();
    }

    /**
     * Resets all four flags; for any capability the player lacks, the write goes to a throwaway
     * fallback, so nothing changes there.
     */
    public static void clearAll(Player player) {
        getKizil(player).setKizilAdam(false);
        getLava(player).setLava8891(false);
        getV1ntraa(player).setV1ntraa(false);
        getBeratu77(player).setBeratu77(false);
    }

    /**
     * Returns the same holder as getKizil.
     */
    public static KizilPlayerCapability get(Player player) {
        return getKizil(player);
    }

}
