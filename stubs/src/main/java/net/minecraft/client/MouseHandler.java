// Stand-in for the game's class net.minecraft.client.MouseHandler: mouse grab state of the window cursor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private boolean grabbed;

    MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** grabMouse: hide and capture the cursor for looking around. */
    public void m_91601_() { setGrab(true); }

    /** isMouseGrabbed. */
    public boolean m_91600_() { return grabbed; }

    /** releaseMouse: free the cursor (shown, normal mode). */
    public void m_91602_() { setGrab(false); }

    private void setGrab(boolean grab) {
        grabbed = grab;
        Window w = minecraft.m_91268_();
        if (w != null) GLFW.glfwSetInputMode(w.m_85439_(), GLFW.GLFW_CURSOR, grab ? GLFW.GLFW_CURSOR_DISABLED : GLFW.GLFW_CURSOR_NORMAL);
    }
}
