// Stand-in for the game's class net.minecraftforge.eventbus.api.SubscribeEvent: marks listener methods found by IEventBus.register.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;
    /** Also called for events an earlier listener cancelled. */
    boolean receiveCanceled() default false;
}
