// Stand-in for Minecraft 1.19.2's AttributeSupplier: the default attribute instances of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }

    private AttributeInstance get(Attribute a) {
        AttributeInstance i = instances.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i;
    }
    public double m_22245_(Attribute a) { return get(a).m_22135_(); }
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute a) {
        AttributeInstance src = instances.get(a);
        if (src == null) return null;
        AttributeInstance i = new AttributeInstance(a, onDirty);
        i.m_22102_(src);
        return i;
    }
    public boolean m_22258_(Attribute a) { return instances.containsKey(a); }
    java.util.Set<Attribute> attributes() { return instances.keySet(); }
    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        public Builder() {}
        public Builder(AttributeSupplier from) { builder.putAll(from.instances); }

        private AttributeInstance create(Attribute a) {
            // This listener does nothing, so a default instance stays changeable after building;
            // Minecraft throws UnsupportedOperationException then.
            AttributeInstance i = new AttributeInstance(a, x -> {});
            builder.put(a, i);
            return i;
        }
        public Builder m_22266_(Attribute a) { create(a); return this; }
        public Builder m_22268_(Attribute a, double value) { create(a).m_22100_(value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
    }
}
