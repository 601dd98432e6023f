// The stand-in's launcher: boots the game with the mod (as Forge would, single player), then runs console commands from stdin or a file.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class Launcher {
	private static ModLoader loader;
	private static Commands commands;

	/** The run folder: -Dstandin.runDir, else ./run; config files go to its config/. */
	public static Path runDir() { return Path.of(System.getProperty("standin.runDir", "run")).toAbsolutePath(); }

	public static void main(String[] args) throws Exception {
		if (standin.mixin.TransformingLoader.enter(Launcher.class, args)) return;
		boot();
		for (ModLoader.ModInfo mod : loader.mods()) System.out.println("[standin] loaded mod " + mod.modId() + " (" + mod.modClass() + ")");
		for (String line : ModLoader.registrySummary()) System.out.println("[standin] registry " + line);
		for (CreativeModeTab tab : CreativeModeTab.f_40748_) if (tab != null) System.out.println("[standin] creative tab \"" + tab.m_40786_().getString() + "\" icon " + tab.m_6976_()
				+ ", " + ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.m_41471_() == tab).count() + " items");
		for (ModConfig c : loader.configsWritten()) System.out.println("[standin] config " + runDir().relativize(c.getFullPath()));
		System.out.println("[standin] " + loader.configsWritten().size() + " config files written; " + commands.m_82094_().getRoot().getChildren().size() + " commands; ready");
		try (Reader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8) : new InputStreamReader(System.in, StandardCharsets.UTF_8)) {
			BufferedReader lines = new BufferedReader(in);
			for (String line; (line = lines.readLine()) != null; ) {
				line = line.strip();
				if (line.isEmpty() || line.startsWith("#")) continue;
				System.out.println("> " + line);
				execute(line);
			}
		}
	}

	/** Boots once per JVM, as the game boots the mod: mod loading, configs, world, commands. Tests call this. */
	public static synchronized void boot() {
		if (loader != null) return;
		try {
			Files.createDirectories(runDir());
			// Mixins: the game runs inside the transforming class loader over sponge-mixin (main enters it; tests load through it by their session listener).
			ClassLoader classes = standin.mixin.TransformingLoader.of(Launcher.class);
			ModLoader l = new ModLoader(classes, runDir().resolve("config"));
			l.load();
			Host.startWorld();
			Commands c = new Commands();
			CommandDispatcher<CommandSourceStack> dispatcher = c.m_82094_();
			Host.registerHostCommands(dispatcher);
			MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, Commands.CommandSelection.INTEGRATED));
			commands = c;
			loader = l;
		} catch (Exception e) {
			throw new RuntimeException("The game failed to boot", e);
		}
	}

	public static ModLoader loader() { return loader; }

	public static Commands commands() { return commands; }

	/** Runs one console line as the player; prints its output or error. Returns the command's result (0 on error). */
	public static int execute(String line) {
		boot();
		return commands.performPrefixedCommand(Host.consoleSource(), line);
	}
}
