package com.example.arcmod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Captures mouse scroll events on the Forge event bus (not MOD bus)
 * because MouseScrollingEvent only fires on FORGE bus.
 * Also cancels scroll events when capture is enabled to prevent hotbar scrolling.
 */
@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ArcScrollHandler {

    /**
     * Holds only the latest delta. Several scrolls between reads overwrite each other rather than
     * adding up.
     */
    private static double lastScrollDelta = 0.0;
    private static boolean captureEnabled = false;

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // Recorded whether or not capture is on. Only the cancel depends on captureEnabled.
        lastScrollDelta = event.getScrollDelta();
        // If capture is enabled, cancel the event to prevent hotbar scroll
        if (captureEnabled) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns 0.0 when nothing was scrolled since the last call, so each scroll is consumed once.
     */
    public static double getAndResetScroll() {
        double delta = lastScrollDelta;
        lastScrollDelta = 0.0;
        return delta;
    }

    public static void setCaptureEnabled(boolean enabled) {
        captureEnabled = enabled;
    }

    public static boolean isCaptureEnabled() {
        return captureEnabled;
    }
}
