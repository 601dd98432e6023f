// Stand-in for Forge's ModConfig: one registered spec, its type and its file under the run folder's config/.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.fileName = fileName;
	}

	public Type getType() { return type; }

	public ForgeConfigSpec getSpec() { return spec; }

	public String getModId() { return modId; }

	public String getFileName() { return fileName; }

	public Path getFullPath() { return spec.getFile(); }
}
