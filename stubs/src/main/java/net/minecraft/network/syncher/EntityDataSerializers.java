// Stand-in for Minecraft 1.19.2's EntityDataSerializers: the serializers of synched entity values, numbered for the wire.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    /**
     * Only six serializers are registered here, numbered 0 to 5 in field order, so these wire ids
     * differ from the game's, where STRING is id 3. An unknown id makes m_135048_ throw
     * IndexOutOfBoundsException, where the game's lookup gives null.
     */
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();

    public static final EntityDataSerializer<Byte> f_135027_ = simple((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
    public static final EntityDataSerializer<Integer> f_135028_ = simple(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_);
    public static final EntityDataSerializer<Float> f_135029_ = simple(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final EntityDataSerializer<ItemStack> f_135033_ = m_135050_(new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, ItemStack v) { buf.m_130055_(v); }
        public ItemStack m_6709_(FriendlyByteBuf buf) { return buf.m_130267_(); }
        public ItemStack m_7020_(ItemStack v) { return v.m_41777_(); }
    });
    public static final EntityDataSerializer<Boolean> f_135035_ = simple(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = optional(FriendlyByteBuf::m_130077_, FriendlyByteBuf::m_130259_);

    private static <T> EntityDataSerializer<T> simple(BiConsumer<FriendlyByteBuf, T> write, Function<FriendlyByteBuf, T> read) {
        return m_135050_(new EntityDataSerializer<>() {
            public void m_6856_(FriendlyByteBuf buf, T v) { write.accept(buf, v); }
            public T m_6709_(FriendlyByteBuf buf) { return read.apply(buf); }
            public T m_7020_(T v) { return v; }
        });
    }
    private static <T> EntityDataSerializer<Optional<T>> optional(BiConsumer<FriendlyByteBuf, T> write, Function<FriendlyByteBuf, T> read) {
        return simple((b, v) -> { b.writeBoolean(v.isPresent()); v.ifPresent(x -> write.accept(b, x)); }, b -> b.readBoolean() ? Optional.of(read.apply(b)) : Optional.empty());
    }

    public static <T extends EntityDataSerializer<?>> T m_135050_(T serializer) { SERIALIZERS.add(serializer); return serializer; }
    public static EntityDataSerializer<?> m_135048_(int id) { return SERIALIZERS.get(id); }
    public static int m_135052_(EntityDataSerializer<?> serializer) { return SERIALIZERS.indexOf(serializer); }
}
