// Stand-in for the game's class net.minecraft.client.OptionInstance: one option value of the client settings.
package net.minecraft.client;

import java.util.function.Predicate;

public class OptionInstance<T> {
    private final String key;
    private final Predicate<T> valid;
    private T value;

    public OptionInstance(String key, T initial, Predicate<T> valid) {
        this.key = key;
        this.valid = valid;
        this.value = initial;
    }

    /** set: values outside the option's range are refused (kept as before). */
    public void m_231514_(T newValue) {
        if (newValue == null || !valid.test(newValue)) {
            System.err.println("[client] option " + key + ": illegal value " + newValue + " ignored");
            return;
        }
        value = newValue;
    }

    public T get() { return value; }
}
