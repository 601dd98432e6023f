// Stand-in for Forge's DeferredRegister: entries named now, created and registered when the mod bus posts their RegisterEvent.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean seenRegisterEvent;

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		RegistryObject<I> ret = RegistryObject.create(new ResourceLocation(modid, name), registry);
		// The stub's RegistryObject keeps identity equality, so a repeated name passes this check,
		// unlike in Forge.
		if (entries.putIfAbsent((RegistryObject<T>) ret, sup) != null) throw new IllegalArgumentException("Duplicate registration " + name);
		return ret;
	}

	public void register(IEventBus bus) { bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::addEntries); }

	public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }

	private void addEntries(RegisterEvent event) {
		if (event.getForgeRegistry() != registry) return;
		seenRegisterEvent = true;
		// Registers directly, where Forge calls event.register and then updates each
		// RegistryObject's cached value.
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) registry.register(e.getKey().getId(), e.getValue().get());
	}
}
