// Stand-in for Forge's LazyOptional: a lazily resolved, invalidatable capability value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; this.valid = supplier != null; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T getValue() {
        if (!valid) return null;
        // If the supplier returns null, this stub treats the value as empty and calls the supplier
        // again on each later call. Forge's LazyOptional throws an IllegalStateException instead.
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }
    public boolean isPresent() { return getValue() != null; }
    public void ifPresent(NonNullConsumer<? super T> consumer) { T v = getValue(); if (v != null) consumer.accept(v); }
    public <U> Optional<U> map(Function<? super T, ? extends U> f) { T v = getValue(); return v == null ? Optional.empty() : Optional.ofNullable(f.apply(v)); }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public T orElse(T other) { T v = getValue(); return v != null ? v : other; }
    public T orElseThrow() { T v = getValue(); if (v == null) throw new IllegalStateException("LazyOptional is empty"); return v; }
    public void invalidate() { if (this != EMPTY) valid = false; }
}
