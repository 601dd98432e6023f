// Stand-in for Minecraft 1.19.2's AttributeMap: a living entity's attribute instances, created on demand from its type's defaults.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /**
     * New instances get a no-op listener, so changes are not collected for syncing as in
     * Minecraft.
     */
    public AttributeInstance m_22146_(Attribute a) { return attributes.computeIfAbsent(a, x -> supplier.m_22250_(i -> {}, x)); }
    public boolean m_22171_(Attribute a) { return attributes.get(a) != null || supplier.m_22258_(a); }
    public double m_22181_(Attribute a) { AttributeInstance i = attributes.get(a); return i != null ? i.m_22135_() : supplier.m_22245_(a); }
    public Collection<AttributeInstance> instances() { return attributes.values(); }

    public void m_22161_(Multimap<Attribute, AttributeModifier> mods) {
        mods.forEach((a, m) -> { AttributeInstance i = m_22146_(a); if (i != null) { i.m_22120_(m.m_22209_()); i.m_22118_(m); } });
    }
    public void m_22178_(Multimap<Attribute, AttributeModifier> mods) {
        mods.asMap().forEach((a, ms) -> { AttributeInstance i = attributes.get(a); if (i != null) ms.forEach(i::m_22130_); });
    }

    /** Saves base values and permanent modifiers, keyed by the attribute's description id. */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        for (AttributeInstance i : attributes.values()) {
            CompoundTag t = new CompoundTag();
            // Minecraft writes the registry name plus permanent modifiers; this stub writes only
            // description id and base.
            t.m_128359_("Name", i.m_22099_().m_22087_());
            t.m_128347_("Base", i.m_22115_());
            list.add(t);
        }
        return list;
    }
    public void m_22168_(ListTag list) {
        for (int n = 0; n < list.size(); n++) {
            CompoundTag t = list.m_128728_(n);
            for (Attribute a : supplier.attributes()) if (a.m_22087_().equals(t.m_128461_("Name"))) m_22146_(a).m_22100_(t.m_128459_("Base"));
        }
    }
}
