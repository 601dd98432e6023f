// Stand-in for DataFixerUpper's MapCodec: a codec for one named entry of a map-shaped value.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }

    public String name() { return name; }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    /**
     * Returns the bare encoded value, where DataFixerUpper's field codec writes it under name.
     */
    public <T> DataResult<T> encode(DynamicOps<T> ops, A value) { return codec.encodeStart(ops, value); }
    public <T> DataResult<A> decode(DynamicOps<T> ops, T map) { return ops.get(map, name).flatMap(v -> codec.parse(ops, v)); }
}
