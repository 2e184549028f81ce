// Stand-in for the game's class net.minecraftforge.client.event.InputEvent: mouse input posted on the Forge bus before the game uses it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A wheel turn (positive: away from the user) at the cursor position; cancelling keeps the hotbar where it is. */
    public static class MouseScrollingEvent extends InputEvent {
        private final double scrollDelta, mouseX, mouseY;

        public MouseScrollingEvent(double scrollDelta, double mouseX, double mouseY) {
            this.scrollDelta = scrollDelta;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public double getScrollDelta() { return scrollDelta; }
    }
}
