// Stand-in for Minecraft 1.19.2's Brain: a living entity's memories (only registered memory types are kept), as far as piglin nemesis tracking needs.
package net.minecraft.world.entity.ai;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();

    public Brain() {}
    public Brain(Collection<? extends MemoryModuleType<?>> types) { for (MemoryModuleType<?> t : types) memories.put(t, Optional.empty()); }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) { m_21886_(type, Optional.ofNullable(value)); }
    public <U> void m_21886_(MemoryModuleType<U> type, Optional<? extends U> value) {
        if (memories.containsKey(type)) memories.put(type, value.isPresent() && value.get() instanceof Collection<?> c && c.isEmpty() ? Optional.empty() : value);
    }
    /**
     * An unregistered memory type gives an empty Optional here, unlike Minecraft, which throws
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { Optional<?> o = memories.get(type); return o == null ? Optional.empty() : (Optional<U>) o; }
}
