// Stand-in for Minecraft 1.19.2's AttributeModifier: an amount added to an attribute by one of three operations.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import java.util.function.Supplier;

public class AttributeModifier {
    private final double amount;
    private final Operation operation;
    private final Supplier<String> nameGetter;
    private final UUID id;

    /**
     * The id comes from the name here, so equal names clash; Minecraft gives each modifier made
     * this way a random id.
     */
    public AttributeModifier(String name, double amount, Operation op) { this(UUID.nameUUIDFromBytes(name.getBytes()), () -> name, amount, op); }
    public AttributeModifier(UUID id, String name, double amount, Operation op) { this(id, () -> name, amount, op); }
    public AttributeModifier(UUID id, Supplier<String> name, double amount, Operation op) { this.id = id; this.nameGetter = name; this.amount = amount; this.operation = op; }

    public UUID m_22209_() { return id; }
    public String m_22214_() { return nameGetter.get(); }
    public Operation m_22217_() { return operation; }
    public double m_22218_() { return amount; }
    @Override public boolean equals(Object o) { return o instanceof AttributeModifier m && m.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + m_22214_() + "', id=" + id + "}"; }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
