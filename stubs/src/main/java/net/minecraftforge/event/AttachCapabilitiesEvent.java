// Stand-in for Forge's AttachCapabilitiesEvent: fired when an object (here: an entity) is created, so providers can be attached.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

/**
 * Unlike Forge's event, this stub keeps no invalidation listeners, since it has no addListener or
 * getListeners.
 */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) { super(type); this.obj = obj; }

    public T getObject() { return obj; }
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.putIfAbsent(key, cap) != null) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
    }
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return Collections.unmodifiableMap(caps); }
}
