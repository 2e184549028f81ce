// Stand-in for the game's class net.minecraftforge.common.util.LazyOptional: a capability value resolved on first use, or empty.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T value() {
        if (supplier == null) return null;
        if (value == null) {
            value = supplier.get();
            if (value == null) throw new IllegalStateException("LazyOptional supplier returned null");
        }
        return value;
    }

    /**
     * Presence here depends only on having a supplier; Forge's LazyOptional also reports false
     * once it has been invalidated.
     */
    public boolean isPresent() { return supplier != null; }
    public T orElse(T other) { T v = value(); return v != null ? v : other; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
