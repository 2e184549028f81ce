// Stand-in for the game's class com.mojang.blaze3d.platform.Window: a real GLFW window (no graphics API) that feeds input to the client.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public class Window {
    /** Receives the window's input, as the game's keyboard and mouse handlers do. */
    public interface InputListener {
        void onKey(int key, int action);
        void onMouseButton(int button, int action);
        void onScroll(double xOffset, double yOffset);
        void onCursor(double x, double y);
    }

    private final long handle;
    private final int width, height;
    private int guiScale;

    public Window(int width, int height, String title, InputListener input) {
        if (System.getenv("DISPLAY") == null && System.getenv("WAYLAND_DISPLAY") == null)
            throw new IllegalStateException("No display: the game opens a real GLFW window and needs an X display. Run it under Xvfb, e.g. `xvfb-run -a mvn exec:java` (or set DISPLAY).");
        GLFWErrorCallback.create((code, desc) -> System.err.println("[GLFW] error " + code + ": " + GLFWErrorCallback.getDescription(desc))).set();
        if (!GLFW.glfwInit())
            throw new IllegalStateException("GLFW could not start on display " + System.getenv("DISPLAY") + "; run the game under Xvfb (xvfb-run -a ...).");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW could not create the game window");
        this.width = width;
        this.height = height;
        GLFW.glfwSetWindowPos(handle, 0, 0);
        GLFW.glfwShowWindow(handle);
        GLFW.glfwFocusWindow(handle);
        GLFW.glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> input.onKey(key, action));
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> input.onMouseButton(button, action));
        GLFW.glfwSetScrollCallback(handle, (w, x, y) -> input.onScroll(x, y));
        GLFW.glfwSetCursorPosCallback(handle, (w, x, y) -> input.onCursor(x, y));
        setGuiScale(0);
    }

    /** Picks the gui scale: the given one, or (0) the largest that keeps at least 320x240 gui pixels. */
    public void setGuiScale(int wanted) {
        int s = 1;
        while (s != wanted && width / (s + 1) >= 320 && height / (s + 1) >= 240) s++;
        guiScale = s;
    }

    /** The GLFW window handle. */
    public long m_85439_() { return handle; }
    /** Screen width in window pixels. */
    public int m_85441_() { return width; }
    /** Screen height in window pixels. */
    public int m_85442_() { return height; }
    /** Width in gui pixels. */
    public int m_85445_() { return (int) Math.ceil(width / (double) guiScale); }
    /** Height in gui pixels. */
    public int m_85446_() { return (int) Math.ceil(height / (double) guiScale); }
    public int getGuiScale() { return guiScale; }

    public void pollEvents() { GLFW.glfwPollEvents(); }

    /** Host: X input reaches the window with some delay; polls events until done() holds or the time is up, returns done(). */
    public boolean pollUntil(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            GLFW.glfwPollEvents();
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
        }
        return done.getAsBoolean();
    }

    public void close() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
