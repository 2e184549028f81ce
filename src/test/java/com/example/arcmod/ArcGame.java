package com.example.arcmod;

import java.awt.Robot;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import org.lwjgl.glfw.GLFW;

/**
 * The game as the tests play it: the stand-in booted with the mod by its own main, the player
 * typing, keys pressed, the server and client ticked. Each test class runs in its own JVM.
 */
public final class ArcGame {
    private ArcGame() {}

    public static Minecraft mc() { return Main.start(); }
    public static ServerPlayer player() { mc(); return Main.serverPlayer(); }
    public static LocalPlayer client() { return mc().f_91074_; }
    public static ServerLevel level() { return player().serverLevel(); }

    public static void tick(int n) {
        mc();
        for (int i = 0; i < n; i++) Main.tick();
    }

    /** Types a line into chat and lets one tick pass; returns the command's result. */
    public static int chat(String line) {
        mc();
        int r = Main.chat(line);
        tick(1);
        return r;
    }

    public static List<String> messages() { return mc().messages; }

    public static String lastMessage() {
        List<String> m = messages();
        return m.isEmpty() ? "" : m.get(m.size() - 1);
    }

    /** Holds a key mapping down for one tick, then releases it for one tick. */
    public static void tap(KeyMapping key) {
        key.setDown(true);
        tick(1);
        key.setDown(false);
        tick(1);
    }

    /** A spider spawned into the level at (x, y, z). */
    public static Spider spider(double x, double y, double z) {
        Spider s = new Spider(EntityType.f_20479_, level());
        s.m_6034_(x, y, z);
        level().m_7967_(s);
        return s;
    }

    /** Left Alt held on the real window while the attack button (left click) is pressed for one tick. */
    public static void altClick() {
        KeyMapping attack = mc().f_91066_.f_92096_;
        withKeyHeld(java.awt.event.KeyEvent.VK_ALT, GLFW.GLFW_KEY_LEFT_ALT, () -> {
            attack.setDown(true);
            tick(1);
            attack.setDown(false);
        });
    }

    /** Presses a real key through the X server (Xvfb) onto the GLFW window, runs the action, releases it. */
    public static void withKeyHeld(int awtKey, int glfwKey, Runnable action) {
        try {
            Robot robot = robot();
            robot.keyPress(awtKey);
            robot.waitForIdle();
            long window = mc().m_91268_().m_85439_();
            mc().m_91268_().pollUntil(() -> GLFW.glfwGetKey(window, glfwKey) == GLFW.GLFW_PRESS, 2000);
            try {
                action.run();
            } finally {
                robot.keyRelease(awtKey);
                robot.waitForIdle();
                mc().m_91268_().pollUntil(() -> GLFW.glfwGetKey(window, glfwKey) == GLFW.GLFW_RELEASE, 2000);
            }
        } catch (java.awt.AWTException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the mouse wheel through the X server; one notch up is a positive scroll delta. */
    public static void wheel(int notchesDown, BooleanSupplier arrived) {
        try {
            Robot robot = robot();
            robot.mouseWheel(notchesDown);
            robot.waitForIdle();
            mc().m_91268_().pollUntil(arrived, 2000);
        } catch (java.awt.AWTException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Robot robot;

    private static Robot robot() throws java.awt.AWTException {
        if (robot == null) {
            mc();
            robot = new Robot();
            robot.setAutoWaitForIdle(true);
            robot.mouseMove(200, 200);
        }
        return robot;
    }
}
