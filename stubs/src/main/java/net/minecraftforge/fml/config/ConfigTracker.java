// Stand-in for Forge's ConfigTracker: the registered configs, loaded by type from a config folder.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigTracker {
	public static final ConfigTracker INSTANCE = new ConfigTracker();
	private final List<ModConfig> configs = new ArrayList<>();

	public void track(ModConfig config) {
		for (ModConfig c : configs)
			if (c.getFileName().equals(config.getFileName())) throw new RuntimeException("Duplicate config file name: " + config.getFileName());
		configs.add(config);
	}

	public List<ModConfig> configs() { return configs; }

	/** Loads (writing defaults and corrections) every config of that type not loaded yet; returns those loaded now. */
	public List<ModConfig> loadConfigs(ModConfig.Type type, Path configDir) {
		List<ModConfig> loaded = new ArrayList<>();
		for (ModConfig c : configs)
			if (c.getType() == type && !c.getSpec().isLoaded()) {
				c.getSpec().load(configDir.resolve(c.getFileName()));
				loaded.add(c);
			}
		return loaded;
	}
}
