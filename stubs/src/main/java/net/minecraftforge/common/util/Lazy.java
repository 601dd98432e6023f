// Stand-in for Forge's Lazy: a supplier that computes its value once.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T> {
    static <T> Lazy<T> of(Supplier<T> supplier) {
        return new Lazy<>() {
            private Supplier<T> s = supplier;
            private T value;
            public T get() { if (s != null) { value = s.get(); s = null; } return value; }
        };
    }
}
