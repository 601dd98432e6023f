// Stand-in for Minecraft 1.19.2's SynchedEntityData: an entity's synched values with dirty tracking, packed to bytes for the client copy.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    /**
     * The game guards reads and writes of these items with a read-write lock; this stub takes
     * none.
     */
    private final Map<Integer, DataItem<?>> itemsById = new TreeMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) id = ENTITY_ID_POOL.get(clazz) + 1;
        else {
            int parent = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) if (ENTITY_ID_POOL.containsKey(c)) { parent = ENTITY_ID_POOL.get(c); break; }
            id = parent + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (itemsById.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        if (EntityDataSerializers.m_135052_(key.m_135016_()) < 0) throw new IllegalArgumentException("Unregistered serializer " + key.m_135016_() + " for " + key.m_135015_() + "!");
        itemsById.put(key.m_135015_(), new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) itemsById.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data item " + key.m_135015_() + " for " + entity);
        return item;
    }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return item(key).value; }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_135382_(key, value, false); }
    public <T> void m_135382_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = item(key);
        if (force || !java.util.Objects.equals(value, item.value)) {
            item.value = value;
            entity.m_7350_(key);
            item.dirty = true;
            isDirty = true;
        }
    }

    /** The changed values (clearing their dirty marks), or null when none changed. */
    public List<DataItem<?>> m_135378_() {
        if (!isDirty) return null;
        List<DataItem<?>> list = new ArrayList<>();
        for (DataItem<?> item : itemsById.values()) if (item.dirty) { item.dirty = false; list.add(item.m_135408_()); }
        isDirty = false;
        return list;
    }
    /** Copies of all values. */
    public List<DataItem<?>> m_135384_() { List<DataItem<?>> list = new ArrayList<>(); for (DataItem<?> item : itemsById.values()) list.add(item.m_135408_()); return list; }

    public static void m_135358_(List<DataItem<?>> items, FriendlyByteBuf buf) {
        if (items != null) for (DataItem<?> item : items) write(buf, item);
        buf.writeByte(255);
    }
    private static <T> void write(FriendlyByteBuf buf, DataItem<T> item) {
        EntityDataSerializer<T> s = item.accessor.m_135016_();
        buf.writeByte(item.accessor.m_135015_()); buf.m_130130_(EntityDataSerializers.m_135052_(s)); s.m_6856_(buf, item.value);
    }
    public static List<DataItem<?>> m_135361_(FriendlyByteBuf buf) {
        List<DataItem<?>> list = new ArrayList<>();
        for (short id; (id = buf.readUnsignedByte()) != 255; ) list.add(read(buf, id, EntityDataSerializers.m_135048_(buf.m_130242_())));
        return list;
    }
    private static <T> DataItem<T> read(FriendlyByteBuf buf, int id, EntityDataSerializer<T> s) { return new DataItem<>(s.m_135021_(id), s.m_6709_(buf)); }

    public void m_135356_(List<DataItem<?>> items) {
        for (DataItem<?> item : items) assign(item);
        isDirty = true;
    }
    @SuppressWarnings("unchecked")
    private <T> void assign(DataItem<T> from) {
        // Unlike the game, which throws IllegalStateException when the incoming item's serializer
        // differs from the local one, this stub copies the value without comparing serializers.
        DataItem<T> to = (DataItem<T>) itemsById.get(from.accessor.m_135015_());
        if (to == null) return;
        to.value = from.value;
        entity.m_7350_(to.accessor);
    }

    /** Stand-in sync: packs the other side's changed values (or all of them) to bytes and assigns them here, as the entity data packet does. */
    public void syncFrom(SynchedEntityData source, boolean all) {
        List<DataItem<?>> items = all ? source.m_135384_() : source.m_135378_();
        if (items == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m_135358_(items, buf);
        m_135356_(m_135361_(buf));
    }

    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        private boolean dirty;

        public DataItem(EntityDataAccessor<T> accessor, T value) { this.accessor = accessor; this.value = value; this.dirty = true; }
        public DataItem<T> m_135408_() { return new DataItem<>(accessor, accessor.m_135016_().m_7020_(value)); }
    }
}
