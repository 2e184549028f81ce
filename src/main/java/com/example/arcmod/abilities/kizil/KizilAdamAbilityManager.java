/*
 * Drives the Kizil abilities, tick by tick, for a player whose capability marks them as Kizil
 * Adam. onTick splits by side: the server side runs the flight, giant form and red weapon ticks.
 * The client side adds particles, reads key bindings, sends toggle requests through ModNetwork,
 * runs the same three ticks plus glitch and light manipulation, and counts down the attack
 * cooldown. All state is static, so every player handled in this class loader shares it, and
 * friendlyFire is also read by attack code such as KizilBigExplosion. The attack menu is open only
 * while its key is held and works together with KizilAttackSelection.
 */
package com.example.arcmod.abilities.kizil;

import com.example.arcmod.capabilities.KizilPlayerCapability;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.client.KizilKeyMappings;
import com.example.arcmod.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public class KizilAdamAbilityManager {

    /**
     * Client ticks left before Alt plus left click may fire another attack; set to 20 on each
     * attack and lowered by one per client tick in handleClient.
     */
    private static int attackCooldown = 0;
    /**
     * One global flag, not per player; when it is on, area attacks can also hit the caster.
     */
    private static boolean friendlyFire = false;
    /**
     * Whether Alt and the attack key were both down on the last tick, so that holding them fires
     * only once.
     */
    private static boolean leftClickWasDown = false;
    private static boolean menuOpen = false;
    private static boolean uWasDown = false;

    public static boolean isFriendlyFire() {
        return friendlyFire;
    }

    public static void toggleFriendlyFire(Player player) {
        friendlyFire = !friendlyFire;
        player.m_5661_(
            Component.m_237113_(
                friendlyFire ? "§aFriendly Fire: ACIK" : "§cFriendly Fire: KAPALI"
            ), true
        );
    }

    public static void onTick(Player player) {
        if (!isKizilAdam(player)) return;
        // The same method is ticked on both sides, and this check decides which half runs; the
        // client half uses Minecraft client classes.
        if (player.m_9236_().m_5776_()) {
            handleClient(player);
        } else {
            handleServer(player);
        }
    }

    // ── Server tick ───────────────────────────────────────────────────────────

    private static void handleServer(Player player) {
        KizilFlight.onTick(player);
        KizilGiantForm.onTick(player);
        KizilRedWeapon.onTick(player);
    }

    // ── Client tick ───────────────────────────────────────────────────────────

    private static void handleClient(Player player) {
        // ── Passive effects ───────────────────────────────────────────────────
        handlePassiveEffects(player);

        // ── Keys ─────────────────────────────────────────────────────────────
        handleFlightKey(player);
        handleGiantFormKey(player);
        handleFriendlyFireKey(player);
        handleAttackSelectKey(player);

        // Call mode onTicks
        KizilFlight.onTick(player);
        // The flight, giant form and red weapon ticks also run in handleServer, so each of these
        // is called on both sides.
        KizilGiantForm.onTick(player);
        KizilRedWeapon.onTick(player);
        KizilGlitch.onTick(player);
        KizilLightManipulation.onTick(player);

        // Decremented only here, so the cooldown counts client ticks and pauses while the player
        // is not Kizil Adam.
        if (attackCooldown > 0) attackCooldown--;
    }

    private static void handlePassiveEffects(Player player) {
        // Red dust particles around the player
        if (player.f_19797_ % 3 == 0) {
            // Every third tick, one red dust particle appears within 0.15 blocks horizontally and
            // 0.5 to 1.0 blocks above the player's y, drifting upward at 0.05.
            double dx = (Math.random() - 0.5) * 0.3;
            double dy = Math.random() * 0.5;
            double dz = (Math.random() - 0.5) * 0.3;
            player.m_9236_().m_7106_(
                new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                player.m_20185_() + dx,
                player.m_20186_() + dy + 0.5,
                player.m_20189_() + dz,
                0, 0.05, 0
            );
        }

        // Speed trail when sprinting
        if (player.m_20142_() && player.f_19797_ % 2 == 0) {
            // Every second tick, two dust particles are placed half a block behind the player
            // along the horizontal part of the look vector, with a small random sideways drift.
            for (int i = 0; i < 2; i++) {
                player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(1.0f, 0.1f, 0.0f), 0.8f),
                    player.m_20185_() - player.m_20154_().f_82479_ * 0.5,
                    player.m_20186_() + 0.1,
                    player.m_20189_() - player.m_20154_().f_82481_ * 0.5,
                    (Math.random() - 0.5) * 0.1,
                    0.05,
                    (Math.random() - 0.5) * 0.1
                );
            }
        }
    }

    private static void handleFlightKey(Player player) {
        // Each queued press sends code 101 through ModNetwork; no state changes locally here.
        if (KizilKeyMappings.FLIGHT_KEY.m_90859_()) {
            ModNetwork.sendKizilToggle(101);
        }
    }

    private static void handleGiantFormKey(Player player) {
        if (KizilKeyMappings.GIANT_FORM_KEY.m_90859_()) {
            ModNetwork.sendKizilToggle(102);
        }
    }

    private static void handleFriendlyFireKey(Player player) {
        boolean uDown = KizilKeyMappings.FRIENDLY_FIRE_KEY.m_90857_();
        // Edge detection: holding the key toggles friendly fire once, not once per tick. Only the
        // server flips the flag; a client flip too would undo it where both share the flag.
        if (uDown && !uWasDown) {
            ModNetwork.sendKizilToggle(106);
        }
        uWasDown = uDown;
    }

    private static void handleAttackSelectKey(Player player) {
        Minecraft mc = Minecraft.m_91087_();

        // Holding G opens the menu
        boolean gDown = KizilKeyMappings.KIZIL_ATTACK_SELECT_KEY.m_90857_();
        // The menu opens only when no other screen is up, and only on the first tick the key is
        // held; it frees the mouse so the cursor can be used in the menu.
        if (gDown && mc.f_91080_ == null) {
            if (!menuOpen) {
                menuOpen = true;
                KizilAttackSelection.showOverlay();
                mc.f_91067_.m_91602_();
                // Recenter cursor so it's at screen center
                long window = mc.m_91268_().m_85439_();
                // Centers the cursor using the window's pixel size from m_85441_ and m_85442_.
                GLFW.glfwSetCursorPos(window,
                    mc.m_91268_().m_85441_() / 2.0,
                    mc.m_91268_().m_85442_() / 2.0);
            }
        } else if (menuOpen) {
            // G released = close menu
            closeMenu();
        }

        if (menuOpen && mc.f_91080_ != null) {
            // Another screen opened (inventory etc.)
            closeMenu();
        }

        // Alt + LMB executes the selected attack
        long window = mc.m_91268_().m_85439_();
        // Only left Alt counts, and it is read directly from GLFW.
        boolean altDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
        boolean leftClick = mc.f_91066_.f_92096_.m_90857_();
        // Fires on the tick when Alt plus the attack key first become true together. Example:
        // holding both for 30 ticks fires once, and a second attack needs a release, a new press,
        // and at least 20 client ticks since the first. isSelectionActive stays true once the menu
        // has been opened, so this also works with the menu closed.
        if (altDown && leftClick && !leftClickWasDown
                && KizilAttackSelection.isSelectionActive()
                && attackCooldown <= 0) {
            KizilAttackSelection.executeSelectedAttack(player);
            attackCooldown = 20;
        }
        // Stores the combination, not the click alone, so releasing just Alt and pressing it again
        // also counts as a new press.
        leftClickWasDown = altDown && leftClick;
    }

    public static boolean isKizilAdam(Player player) {
        KizilPlayerCapability cap = ModCapabilities.get(player);
        return cap.isKizilAdam();
    }

    /** Returns true when the attack selection menu is currently open. */
    public static boolean isMenuOpen() {
        return menuOpen;
    }

    /** Force-closes the attack selection menu. */
    public static void closeMenu() {
        menuOpen = false;
        KizilAttackSelection.hideOverlay();
        // Grab the mouse cursor again for looking around, unless a screen has it
        Minecraft mc = Minecraft.m_91087_();
        // Regrabbing is skipped while a screen is open so the cursor stays with that screen.
        if (mc != null && mc.f_91067_ != null && mc.f_91080_ == null) {
            mc.f_91067_.m_91601_();
        }
    }
}
