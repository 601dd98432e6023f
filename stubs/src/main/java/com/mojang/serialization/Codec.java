// Stand-in for DataFixerUpper's Codec: converts a value to and from a tree of some format (DynamicOps); unit, primitives and xmap.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) { return self.encodeStart(ops, from.apply(input)); }
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).map(to); }
        };
    }

    static <A> Codec<A> unit(A value) { return unit(() -> value); }
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.success(ops.emptyMap()); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(value.get()); }
        };
    }

    /**
     * Booleans are written as the number 1 or 0, and any nonzero int reads as true. DataFixerUpper
     * goes through DynamicOps' own boolean methods, which a format such as JSON maps to true and
     * false.
     */
    Codec<Boolean> BOOL = number(n -> n.intValue() != 0, b -> b ? 1 : 0);
    Codec<Integer> INT = number(Number::intValue, i -> i);
    Codec<Float> FLOAT = number(Number::floatValue, f -> f);
    Codec<Double> DOUBLE = number(Number::doubleValue, d -> d);
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) { return DataResult.success(ops.createString(input)); }
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
    };

    private static <A> Codec<A> number(Function<Number, A> to, Function<A, Number> from) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.success(ops.createNumeric(from.apply(input))); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(to); }
        };
    }
}
