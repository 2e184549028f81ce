// Stand-in for the game's class net.minecraft.client.Options: client settings (fov, gui scale) and the key mappings that get input.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class Options {
    /** The attack / destroy binding (left mouse button). */
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    /** The jump binding (space). */
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SPACE, "key.categories.movement");
    public final KeyMapping keyScreenshot = new KeyMapping("key.screenshot", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F2, "key.categories.misc");

    private final OptionInstance<Integer> fov = new OptionInstance<>("options.fov", 70, v -> v >= 30 && v <= 110);
    /** 0 = automatic (largest scale that keeps 320x240 gui pixels). */
    public final OptionInstance<Integer> guiScale = new OptionInstance<>("options.guiScale", 0, v -> v >= 0);

    /** Every mapping that receives input: the game's own first, then those added by RegisterKeyMappingsEvent. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92096_, f_92089_, keyScreenshot));

    /** fov option. */
    public OptionInstance<Integer> m_231837_() { return fov; }
}
