// Stand-in for the game's class net.minecraftforge.common.capabilities.CapabilityManager: gives one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> token) { return get(token.getType()); }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String typeName) {
        return (Capability<T>) CAPS.computeIfAbsent(typeName, Capability::new);
    }
}
