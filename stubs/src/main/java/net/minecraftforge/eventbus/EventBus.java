// Stand-in for the game's class net.minecraftforge.eventbus.EventBus: the host's event bus (listeners by event class and generic type).
package net.minecraftforge.eventbus;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            Class<?> generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                Type a = p.getActualTypeArguments()[0];
                generic = a instanceof ParameterizedType pa ? (Class<?>) pa.getRawType() : a instanceof Class<?> c ? c : null;
            }
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            add(m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> {
                try { m.invoke(receiver, e); }
                catch (InvocationTargetException ex) { throw EventBus.<RuntimeException>sneaky(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            });
        }
    }

    @SuppressWarnings("unchecked")
    static <X extends Throwable> X sneaky(Throwable t) throws X { throw (X) t; }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(eventType(listener), null, EventPriority.NORMAL, false, listener);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> listener) {
        add(eventType(listener), genericType, EventPriority.NORMAL, false, listener);
    }

    private static Class<?> eventType(Consumer<?> listener) {
        Class<?> t = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (t == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(t))
            throw new IllegalStateException("Cannot find the event type of listener " + listener);
        return t;
    }

    @SuppressWarnings("unchecked")
    private synchronized void add(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<?> call) {
        listeners.add(new Listener(type, generic, priority, receiveCanceled, (Consumer<Event>) call));
        // This stub's EventPriority has only NORMAL, so the sort just keeps registration order,
        // while Forge's bus runs listeners from HIGHEST down to LOWEST.
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic)) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
