// Stand-in for the game's class net.minecraftforge.client.event.RegisterKeyMappingsEvent: mod-bus event where mods add key mappings to the options.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;
    /** Host: the mappings registered through this event, in order. */
    public final List<KeyMapping> registered = new ArrayList<>();

    public RegisterKeyMappingsEvent(Options options) { this.options = options; }

    /** Only registered mappings receive input; a name may be registered once. */
    public void register(KeyMapping key) {
        for (KeyMapping k : options.keyMappings)
            if (k.getName().equals(key.getName())) throw new IllegalArgumentException("Duplicate key mapping " + key.getName());
        options.keyMappings.add(key);
        registered.add(key);
    }
}
