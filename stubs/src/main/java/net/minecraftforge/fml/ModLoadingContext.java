// Stand-in for Forge's ModLoadingContext: the active mod's id and its config registrations.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	/**
	 * One instance serves the whole process, whereas Forge keeps a separate context per thread.
	 */
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeModId = "minecraft";

	public static ModLoadingContext get() { return INSTANCE; }

	public String getActiveNamespace() { return activeModId; }

	public void setActiveModId(String modId) { activeModId = modId; }

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		registerConfig(type, spec, String.format("%s-%s.toml", activeModId, type.extension()));
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		ConfigTracker.INSTANCE.track(new ModConfig(type, spec, activeModId, fileName));
	}
}
