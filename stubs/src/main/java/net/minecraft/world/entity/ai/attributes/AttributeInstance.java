// Stand-in for Minecraft 1.19.2's AttributeInstance: an attribute's base value plus its modifiers, giving the current value.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Map<UUID, AttributeModifier> permanent = new LinkedHashMap<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) { this.attribute = attribute; this.onDirty = onDirty; this.baseValue = attribute.m_22082_(); }

    public Attribute m_22099_() { return attribute; }
    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { if (value != baseValue) { baseValue = value; onDirty.accept(this); } }
    public Set<AttributeModifier> m_22122_() { return Set.copyOf(modifiers.values()); }
    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }
    public void m_22125_(AttributeModifier m) { m_22118_(m); permanent.put(m.m_22209_(), m); }
    public void m_22130_(AttributeModifier m) { m_22120_(m.m_22209_()); }
    public void m_22120_(UUID id) { if (modifiers.remove(id) != null) { permanent.remove(id); onDirty.accept(this); } }

    /**
     * This stub recomputes the value on every call, unlike Minecraft, which caches it and
     * recalculates only after a change has marked the instance dirty.
     */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0D + m.m_22218_();
        return attribute.m_6740_(value);
    }
    public void m_22102_(AttributeInstance other) {
        baseValue = other.baseValue; modifiers.clear(); permanent.clear();
        modifiers.putAll(other.modifiers); permanent.putAll(other.permanent); onDirty.accept(this);
    }
}
