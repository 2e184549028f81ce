/*
 * Drives the Beratu77 state every tick. onTick reads the flag from the capability. With the flag
 * off, it removes the HEALTH_BOOST_UUID modifier on one side. With the flag on, it branches to
 * handleClient or handleServer. The client path polls key mappings and raw GLFW keys with edge
 * detection, turns presses into toggle, arms and attack packets through ModNetwork, and applies
 * local movement such as the swim boost and the charged jump. The server path runs the mode tick
 * methods, resets a few player values each tick, and turns water under the player into timed
 * blocks. All input and block state is static, so every player handled in the same process shares
 * it.
 */
package com.example.arcmod.abilities;

import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.client.ArcModKeyMappings;
import com.example.arcmod.client.ArcScrollHandler;
import com.example.arcmod.network.ModNetwork;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.glfw.GLFW;

public class AbilityManager {

    /**
     * Fixed id that onTick uses to look up and remove the modifier; any code adding the boost must
     * use this same UUID or the removal will not find it.
     */
    public static final UUID HEALTH_BOOST_UUID =
            UUID.fromString("a1b2c3d4-5678-9abc-def0-223344556677");

    /**
     * Ticks left before the next Alt+click attack; set to 20 after an attack and lowered by one
     * per handleClient call.
     */
    private static int attackCooldown = 0;

    // Double tap + charge jump variables
    private static boolean spaceWasDown = false;
    /**
     * Charge state: jumpChargeTicks grows by one per held call up to MAX_JUMP_CHARGE, so a full
     * charge takes 30 calls.
     */
    private static boolean isChargingJump = false;
    private static int jumpChargeTicks = 0;
    /**
     * Also the divisor for both the charge percent and the launch force, so changing it rescales
     * both.
     */
    private static final int MAX_JUMP_CHARGE = 30;

    // Double tap mechanism
    private static long lastSpaceTapTime = 0;
    /**
     * Set together with isChargingJump on a double tap; the charging branch runs only while both
     * are true.
     */
    private static boolean spaceDoubleTapped = false;

    /**
     * Delegates to the capability that ModCapabilities.getBeratu77 returns for this player.
     */
    public static boolean isBeratu77(Player player) {
        return ModCapabilities.getBeratu77(player).isBeratu77();
    }

    // Per-tick ability update (client and server)
    public static void onTick(Player player) {
        boolean transformed = isBeratu77(player);

        // With the flag off and m_5776_() false, the modifier is removed and m_21223_() is clamped
        // down to m_21233_(); the clamp runs only when a modifier was actually found. The method
        // then returns without any ability logic.
        if (!transformed && !player.m_9236_().m_5776_()) {
            AttributeInstance healthAttr =
                    player.m_21051_(Attributes.f_22276_);
            if (healthAttr != null) {
                AttributeModifier mod = healthAttr.m_22111_(HEALTH_BOOST_UUID);
                if (mod != null) {
                    healthAttr.m_22120_(HEALTH_BOOST_UUID);
                    if (player.m_21223_() > player.m_21233_()) {
                        player.m_21153_(player.m_21233_());
                    }
                }
            }
            return;
        }

        // With the flag off, this line is reached only when m_5776_() is true, and that side does
        // nothing.
        if (!transformed) return;
        // m_5776_() picks the branch: true leads to input handling and local effects, false to
        // handleServer.
        if (player.m_9236_().m_5776_()) {
            handleClient(player);
        } else {
            handleServer(player);
        }
    }

    private static void handleServer(Player player) {
        // Call mode onTicks
        SpeedMode.onTick(player);
        // This path also calls TimeSlowMode.onTickClient, so that method runs on both sides.
        TimeSlowMode.onTickClient(player);
        InvisibilityMode.onTick(player);
        ElectricClimb.onTick(player);

        // Keep health and air full, no fire, no fall damage
        player.m_21153_(player.m_21233_());
        player.m_20301_(player.m_6062_());
        player.m_20095_();
        player.f_19789_ = 0;

        // Block placement and the melt countdown happen only on this side, so this call is what
        // advances them each tick.
        handleWaterRunning(player);
    }

    private static void handleClient(Player player) {
        // Passive ability effects
        handlePassiveEffects(player);

        // Key handlers
        handleZKey(player);
        handleInvisibilityKey(player);
        handleArmsKey(player); // B key → Electric Climb (Arms Mode)

        // Ability-specific logic
        handleWaterRunning(player);
        handleSwimming(player);
        handleJumpCharge(player);
        handleAttackSelectKey(player);
        handleExplosiveAttack(player);
        handleGrabClicks(player); // Left click grab/attack

        // Call mode onTicks
        SpeedMode.onTick(player);
        InvisibilityMode.onTick(player);
        ElectricClimb.onTick(player);
        TimeSlowMode.onTickClient(player);
        
        // Capture scroll only while the overlay is visible
        boolean needsScroll = AttackSelection.isOverlayVisible();
        // Runs after handleAttackSelectKey each tick, so capture always follows the overlay's
        // visibility at the end of the tick.
        ArcScrollHandler.setCaptureEnabled(needsScroll);

        // Lowered once per client tick, so the value 20 set after an attack lasts 20 calls.
        if (attackCooldown > 0) attackCooldown--;
    }

    /**
     * Particles appear only while neither speed nor invisibility mode is on. Every third f_19797_
     * tick one particle spawns within ±0.15 horizontally and 0.5 to 1.0 above m_20186_(). Every
     * second tick, while m_20142_() is true, two more spawn, offset by minus half the x and z of
     * m_20154_().
     */
    private static void handlePassiveEffects(Player player) {
        if (!SpeedMode.isActive(player) && !InvisibilityMode.isActive()) {
            // Electric particles around the body
            if (player.f_19797_ % 3 == 0) {
                double dx = (Math.random() - 0.5) * 0.3;
                double dy = Math.random() * 0.5;
                double dz = (Math.random() - 0.5) * 0.3;
                player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                        player.m_20185_() + dx,
                        player.m_20186_() + dy + 0.5,
                        player.m_20189_() + dz,
                        0, 0.05, 0);
            }

            // Sprint electric trail
            if (player.m_20142_() && player.f_19797_ % 2 == 0) {
                for (int i = 0; i < 2; i++) {
                    player.m_9236_().m_7106_(ParticleTypes.f_175830_,
                            player.m_20185_() - player.m_20154_().f_82479_ * 0.5,
                            player.m_20186_() + 0.1,
                            player.m_20189_() - player.m_20154_().f_82481_ * 0.5,
                            (Math.random() - 0.5) * 0.1,
                            0.05,
                            (Math.random() - 0.5) * 0.1);
                }
            }
        }
    }

    // Z key: single tap → speed mode, double tap → time slow
    private static boolean zWasDown = false;
    private static long zFirstPressTime = 0;
    private static boolean zFirstTapHandled = false;

    /**
     * Worked example: a press at t=0 sets zFirstTapHandled and stores t. After release, the first
     * call at t≥300 ms clears the flag and sends toggle 0. A second press at t=180 instead clears
     * the flag and sends toggle 1. If either mode is already active, any press sends that mode's
     * toggle id at once.
     */
    private static void handleZKey(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        boolean zDown = ArcModKeyMappings.SPEED_MODE_KEY.m_90857_();
        boolean zPressed = zDown && !zWasDown;
        // Presses are ignored while mc.f_91080_ is non-null, but the timeout check below still
        // runs.
        if (zPressed && mc.f_91080_ == null) {
            long now = System.currentTimeMillis();
            if (SpeedMode.isActive(player)) {
                ModNetwork.sendToggle(0);
            } else if (TimeSlowMode.isActive(player)) {
                ModNetwork.sendToggle(1);
            } else if (zFirstTapHandled && now - zFirstPressTime < 300) {
                zFirstTapHandled = false;
                ModNetwork.sendToggle(1);
            } else {
                zFirstTapHandled = true;
                zFirstPressTime = now; // Reset timer on each press
            }
        }
        // The single-tap timeout only fires once the key is up, so holding Z past 300 ms still
        // counts as one tap on release.
        if (zFirstTapHandled && !zDown) {
            long now = System.currentTimeMillis();
            if (now - zFirstPressTime >= 300) {
                zFirstTapHandled = false;
                // Rechecked so no toggle is sent if a mode became active during the wait.
                if (!SpeedMode.isActive(player) && !TimeSlowMode.isActive(player)) {
                    ModNetwork.sendToggle(0);
                }
            }
        }
        zWasDown = zDown;
        // Arrow keys are read straight from GLFW with no edge detection, so holding UP calls
        // increaseSpeed once per tick; UP wins if both are held.
        if (SpeedMode.isActive(player)) {
            long window = Minecraft.m_91087_().m_91268_().m_85439_();
            if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_UP) == GLFW.GLFW_PRESS) {
                SpeedMode.increaseSpeed(player);
            } else if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_DOWN) == GLFW.GLFW_PRESS) {
                SpeedMode.decreaseSpeed(player);
            }
        }
    }

    private static void handleInvisibilityKey(Player player) {
        // Unlike the Z and B keys, no previous-state field is kept here; only the mapping's
        // m_90859_() result decides.
        if (ArcModKeyMappings.INVISIBILITY_KEY.m_90859_()) {
            ModNetwork.sendToggle(2);
        }
    }

    // B (Electric Climb) - Arms Mode toggle
    private static boolean bWasDown = false;

    private static void handleArmsKey(Player player) {
        boolean bDown = ArcModKeyMappings.ELECTRIC_CLIMB_KEY.m_90857_();
        // Rising edge only: holding B sends toggle 3 once, not once per tick.
        if (bDown && !bWasDown) {
            ModNetwork.sendToggle(3);
        }
        bWasDown = bDown;
    }

    // Grab (left click) & launch while flying
    private static boolean leftClickWasDown = false;

    private static void handleGrabClicks(Player player) {
        // While arms mode is off, leftClickWasDown keeps its old value, so a click held through
        // activation counts as a new press.
        if (!ElectricClimb.isArmsActive(player)) return;

        Minecraft mc = Minecraft.m_91087_();
        Options opts = mc.f_91066_;

        // Left click → Send attack/grab packet to server
        boolean leftClick = opts.f_92096_.m_90857_();
        boolean leftClickPressed = leftClick && !leftClickWasDown;
        leftClickWasDown = leftClick;

        if (leftClickPressed) {
            // Only the server attacks: a client-side attack would start the cooldown the server
            // shares with it in one process, and the packet's attack would then be refused.
            // Packet to server when an entity is in front
            if (player.m_9236_().m_5776_()) {
                Entity target = ElectricClimb.getNearestEntityInFront(player);
                if (target != null) {
                    // The target found above only gates the send; the packet carries just the id 4
                    // and 0.0F.
                    ModNetwork.sendArmsAction(4, 0.0F);
                }
            }
        }

        // While flying + jump key → launch toward look direction
        if (ElectricClimb.isFlying() && opts.f_92089_.m_90857_()) {
            Vec3 launchDir = player.m_20154_().m_82520_(0, 0.3, 0).m_82541_();
            player.m_20256_(launchDir.m_82490_(1.0));
            player.f_19864_ = true;
        }
    }

    // Ice run
    private static final Map<BlockPos, Integer> iceBlocks =
            new LinkedHashMap<>();

    /**
     * Example: standing over a water block at y=62 with y=62.5, belowPos is at 62 and the player
     * is lifted to 62.9 with downward velocity cut to 0. On the side where m_5776_() is false,
     * surface water around belowPos becomes Blocks.f_50060_ with a 60-call timer per position.
     */
    private static void handleWaterRunning(Player player) {
        // Returning here also skips the melt loop, so all timers pause while m_20069_() is true.
        if (player.m_20069_()) return;

        Level level = player.m_9236_();
        BlockPos belowPos = new BlockPos(
                (int) Math.floor(player.m_20185_()),
                (int) Math.floor(player.m_20186_() - 0.1),
                (int) Math.floor(player.m_20189_())
        );

        boolean onWaterSurface = level.m_6425_(belowPos).m_192917_(Fluids.f_76193_)
                && !level.m_6425_(belowPos.m_7494_()).m_192917_(Fluids.f_76193_);

        // The non-empty check keeps the melt countdown running after the player has left the
        // surface.
        if (!onWaterSurface && iceBlocks.isEmpty()) return;

        if (onWaterSurface) {
            // The clamp only lifts; a player already above y + 0.9 keeps their position and
            // velocity.
            if (player.m_20186_() < belowPos.m_123342_() + 0.9) {
                player.m_20334_(
                        player.m_20184_().f_82479_,
                        Math.max(player.m_20184_().f_82480_, 0),
                        player.m_20184_().f_82481_
                );
                player.m_6034_(player.m_20185_(), belowPos.m_123342_() + 0.9, player.m_20189_());
                player.f_19864_ = true;
                player.f_19789_ = 0;
            }

            if (!level.m_5776_()) {
                // r = 2 covers offsets -2..2, up to 25 positions per call. Already tracked
                // positions are skipped so their timers are not reset.
                int r = 2;
                for (int x = -r; x <= r; x++) {
                    for (int z = -r; z <= r; z++) {
                        BlockPos placePos = belowPos.m_7918_(x, 0, z);
                        if (level.m_6425_(placePos).m_192917_(Fluids.f_76193_)
                                && !level.m_6425_(placePos.m_7494_()).m_192917_(Fluids.f_76193_)
                                && !iceBlocks.containsKey(placePos)) {
                            level.m_46597_(placePos,
                                    Blocks.f_50060_.m_49966_());
                            // Keys are BlockPos alone, with no level, in a static map.
                            iceBlocks.put(placePos, 60); // 3 seconds
                        }
                    }
                }
            }

            // Water splash particles under feet
            if (player.f_19797_ % 5 == 0) {
                for (int i = 0; i < 2; i++) {
                    double px = player.m_20185_() + (Math.random() - 0.5) * 0.6;
                    double pz = player.m_20189_() + (Math.random() - 0.5) * 0.6;
                    level.m_7106_(ParticleTypes.f_123769_,
                            px, belowPos.m_123342_() + 0.92, pz, 0, 0.03, 0);
                }
            }
        }

        // Melt away ice, also once the player has left the water
        if (!level.m_5776_()) {
            // Each entry loses one per call no matter where the player is. At 0 the position is
            // set to Blocks.f_49990_ only if it still holds Blocks.f_50060_, so a block changed in
            // the meantime is left alone. The iterator's remove lets entries be dropped during the
            // loop.
            var it = iceBlocks.entrySet().iterator();
            while (it.hasNext()) {
                var entry = it.next();
                // 60 reaches 0 after 60 calls; the countdown goes faster when several players run
                // this method in the same tick.
                entry.setValue(entry.getValue() - 1);
                if (entry.getValue() <= 0) {
                    BlockPos pos = entry.getKey();
                    if (level.m_8055_(pos).m_60713_(
                            Blocks.f_50060_)) {
                        level.m_46597_(pos,
                                Blocks.f_49990_.m_49966_());
                    }
                    it.remove();
                }
            }
        }
    }

    /**
     * speedMult is 1 + 0.15 × speed level in speed mode, so level 2 gives 1.3. While m_20142_() is
     * true, it adds 0.08 × speedMult along the flattened direction plus 0.02 upward, then returns.
     */
    private static void handleSwimming(Player player) {
        if (!player.m_20069_()) return;

        Vec3 look = player.m_20154_();
        double speedMult = SpeedMode.isActive(player) ? 1.0 + (SpeedMode.getSpeedLevel(player) * 0.15) : 1.0;

        if (player.m_20142_()) {
            // Sprint swimming
            Vec3 horizontalLook = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
            double sprintBoost = 0.08 * speedMult;
            player.m_20256_(player.m_20184_()
                    .m_82520_(horizontalLook.f_82479_ * sprintBoost, 0.02, horizontalLook.f_82481_ * sprintBoost));
            player.f_19864_ = true;
            return;
        }

        // Very fast underwater movement
        double upward = Math.max(0, look.f_82480_) * 0.3 * speedMult;
        double forward = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_) * 0.15 * speedMult;

        if (Minecraft.m_91087_().f_91066_.f_92089_.m_90857_()) {
            player.m_20256_(player.m_20184_()
                    .m_82520_(look.f_82479_ * forward, upward + 0.1, look.f_82481_ * forward));
            player.f_19864_ = true;
        }
    }

    /**
     * Flow: a double tap starts a charge. While space is held, the charge grows, vertical velocity
     * stays 0 and horizontal velocity halves each call. On release, the vertical velocity becomes
     * 0.8 + charge/30 × 2.5. For example, 15 ticks gives 0.8 + 1.25 = 2.05, and a full charge
     * gives 3.3.
     */
    private static void handleJumpCharge(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        boolean spaceDown = mc.f_91066_.f_92089_.m_90857_();

        // Double tap detection
        if (spaceDown && !spaceWasDown) {
            long now = System.currentTimeMillis();
            // The first tap only stores the time. A second press within 300 ms with no charge
            // running starts charging. The timestamp updates on every press.
            if (now - lastSpaceTapTime < 300 && !isChargingJump) {
                // Double tap → Start charging
                spaceDoubleTapped = true;
                isChargingJump = true;
                jumpChargeTicks = 0;
            }
            lastSpaceTapTime = now;
        }

        if (isChargingJump && spaceDoubleTapped) {
            if (spaceDown) {
                // Charging
                jumpChargeTicks = Math.min(jumpChargeTicks + 1, MAX_JUMP_CHARGE);
                
                // Charging info on action bar
                if (jumpChargeTicks % 5 == 0) {
                    // Shown every 5 ticks, truncated by the int cast: 5/30 gives 16%, 15/30 gives
                    // 50%, 30/30 gives 100%.
                    double pct = (jumpChargeTicks / (double) MAX_JUMP_CHARGE) * 100;
                    mc.f_91074_.m_5661_(
                            Component.m_237113_(
                                    "\u00a7eSarj: " + (int) pct + "%"), true);
                }

                // Hold in place while charging
                player.m_20334_(
                        player.m_20184_().f_82479_ * 0.5, 0,
                        player.m_20184_().f_82481_ * 0.5);
                player.f_19864_ = true;
                player.f_19789_ = 0;
            } else {
                // Released → Jump!
                if (jumpChargeTicks > 0) {
                    double force = 0.8 + ((jumpChargeTicks / (double) MAX_JUMP_CHARGE) * 2.5);
                    player.m_20334_(player.m_20184_().f_82479_,
                            force,
                            player.m_20184_().f_82481_);
                    player.f_19864_ = true;
                    player.f_19789_ = 0;
                }
                isChargingJump = false;
                spaceDoubleTapped = false;
                jumpChargeTicks = 0;
                // Sends m_237119_() to the action bar so the last charge text is replaced.
                mc.f_91074_.m_5661_(
                        Component.m_237119_(), true);
            }
        }

        // If space is not pressed, reset state
        if (!spaceDown) {
            // Stored after all the logic above so the next call can tell a fresh press from a held
            // key.
            spaceWasDown = false;
            if (!isChargingJump) {
                spaceDoubleTapped = false;
            }
        } else {
            spaceWasDown = true;
        }
    }

    // V → Attack selection + Alt + Left Click to attack
    private static boolean attackSelectLeftWasDown = false;
    private static boolean menuOpen = false; // Tracks whether V menu is open

    /**
     * V is hold-to-show. On the first held tick it shows the overlay, enables scroll capture,
     * calls m_91602_() and centres the GLFW cursor. Releasing V, or a screen becoming set, closes
     * the menu. Separately, Alt+left click fires on its rising edge when the cooldown is 0.
     * Because isSelectionActive stays true once the overlay has been shown, this also works with
     * the menu closed.
     */
    private static void handleAttackSelectKey(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        boolean vDown = ArcModKeyMappings.ATTACK_SELECT_KEY.m_90857_();

        if (vDown && mc.f_91080_ == null) {
            // Open menu if V is down
            if (!menuOpen) {
                menuOpen = true;
                // Enable scroll capture so player can select
                ArcScrollHandler.setCaptureEnabled(true);
                AttackSelection.showOverlay();
                // Unlock cursor and center it
                mc.f_91067_.m_91602_();
                long window = mc.m_91268_().m_85439_();
                // The cursor is centred once per opening, at half of m_85441_() and m_85442_(),
                // not every tick.
                GLFW.glfwSetCursorPos(window, mc.m_91268_().m_85441_() / 2.0, mc.m_91268_().m_85442_() / 2.0);
            }
        } else {
            // Close when released
            if (menuOpen) {
                closeMenu();
            }
        }

        // Close when a screen opens (e.g. inventory)
        if (menuOpen && mc.f_91080_ != null) {
            closeMenu();
        }

        // Alt + Left Click → Selected attack
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        boolean altDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
        boolean leftClick = mc.f_91066_.f_92096_.m_90857_();

        // attackSelectLeftWasDown holds last tick's combined Alt-and-click state, so holding both
        // fires once, and releasing either one re-arms it.
        if (altDown && leftClick && !attackSelectLeftWasDown
                && AttackSelection.isSelectionActive() && attackCooldown <= 0) {
            AttackSelection.executeSelectedAttack(player);
            attackCooldown = 20;
        }
        attackSelectLeftWasDown = altDown && leftClick;
    }

    private static void handleExplosiveAttack(Player player) {
    }

    // Public read-only access
    public static boolean isChargingJump() {
        return isChargingJump;
    }

    /**
     * Integer percent, truncated: 10 ticks gives 1000 / 30 = 33.
     */
    public static int getJumpChargePercent() {
        return (jumpChargeTicks * 100) / MAX_JUMP_CHARGE;
    }

    public static boolean isSpeedModeActive(Player player) {
        return SpeedMode.isActive(player);
    }

    public static int getSpeedLevel(Player player) {
        return SpeedMode.getSpeedLevel(player);
    }

    public static boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * The menu flag, overlay and scroll capture are reset even when the checks below skip the
     * cursor call.
     */
    public static void closeMenu() {
        menuOpen = false;
        AttackSelection.hideOverlay();
        ArcScrollHandler.setCaptureEnabled(false);
        Minecraft mc = Minecraft.m_91087_();
        // The first two checks let this run when no client instance or mouse handler exists. The
        // cursor is grabbed again for looking around, unless a screen has it.
        if (mc != null && mc.f_91067_ != null && mc.f_91080_ == null) {
            mc.f_91067_.m_91601_();
        }
    }
}
