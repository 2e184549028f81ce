// Stand-in for the game's class net.minecraft.client.KeyMapping: a named binding whose held state and pending clicks come from input.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
    }

    /** isDown: held right now. */
    public boolean m_90857_() { return down; }

    /** consumeClick: takes one pending press, false when none is left. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Host: the input state; going down also queues one click, as a key press does in the game. */
    public void setDown(boolean value) {
        if (value && !down) clickCount++;
        down = value;
    }

    public String getName() { return name; }

    /** Host: whether this mapping listens to that input. */
    public boolean matches(InputConstants.Type type, int code) { return key.type() == type && key.value() == code; }
}
