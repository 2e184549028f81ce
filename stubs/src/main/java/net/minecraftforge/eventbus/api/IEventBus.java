// Stand-in for the game's class net.minecraftforge.eventbus.api.IEventBus: register listeners and post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object registers its @SubscribeEvent instance methods; a Class registers its static ones. */
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> listener);
    /** Calls every matching listener; returns whether the event ended up cancelled. */
    boolean post(Event event);
}
