// The stand-in's mod loader: finds mods by META-INF/mods.toml, constructs their @Mod classes, registers their subscribers and runs Forge's loading stages.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public class ModLoader {
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	/** The vanilla holders whose static fields register the game's own entries; initialised before the register events. */
	private static final String[] VANILLA = {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks",
			"net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items", "net.minecraft.world.item.alchemy.Potions", "net.minecraft.core.particles.ParticleTypes",
			"net.minecraft.world.level.block.entity.BlockEntityType"};
	public record ModInfo(String modId, String modClass, Path root) {}

	private final ClassLoader loader;
	private final Path configDir;
	private final List<ModInfo> mods = new ArrayList<>();
	private final List<ModConfig> configsWritten = new ArrayList<>();

	public ModLoader(ClassLoader loader, Path configDir) {
		this.loader = loader;
		this.configDir = configDir;
	}

	public List<ModInfo> mods() { return mods; }

	public List<ModConfig> configsWritten() { return configsWritten; }

	/** Forge's order: construct, capabilities, register events (vanilla entries first), attributes, configs, common setup, client setup (the client's registration events follow when the client starts). */
	public void load() throws Exception {
		Thread.currentThread().setContextClassLoader(loader);
		findMods();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (ModInfo mod : mods) construct(mod);
		initialise("net.minecraftforge.registries.ForgeRegistries");
		for (String holder : VANILLA) initialise(holder);
		modBus.post(new net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent());
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.registries()) modBus.post(new RegisterEvent(registry));
		ForgeHooks.modifyAttributes();
		configsWritten.addAll(ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, configDir));
		configsWritten.addAll(ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir));
		dispatch(modBus, new FMLCommonSetupEvent());
		dispatch(modBus, new FMLClientSetupEvent());
	}

	/**
	 * Listeners run on the calling thread, and the work they enqueue runs straight after the post,
	 * unlike Forge, which runs these setup events per mod on worker threads.
	 */
	private static void dispatch(IEventBus bus, ParallelDispatchEvent event) {
		bus.post(event);
		event.runEnqueuedWork();
	}

	private Class<?> initialise(String name) {
		try {
			return Class.forName(name, true, loader);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private void findMods() throws IOException, URISyntaxException {
		Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements()) {
			URL url = tomls.nextElement();
			CommentedConfig toml;
			try (InputStream in = url.openStream()) {
				toml = TomlFormat.instance().createParser().parse(in);
			}
			Path root = rootOf(url);
			List<ClassNode> classes = scan(root);
			List<Config> declared = toml.get("mods");
			for (Config m : declared) {
				String modId = m.get("modId");
				String modClass = null;
				for (ClassNode c : classes)
					for (AnnotationNode a : annotations(c))
						if (a.desc.equals(MOD) && modId.equals(value(a, "value"))) modClass = c.name.replace('/', '.');
				if (modClass == null) throw new IllegalStateException("mods.toml at " + url + " declares " + modId + " but no class carries @Mod(\"" + modId + "\")");
				mods.add(new ModInfo(modId, modClass, root));
			}
		}
		if (mods.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
	}

	private void construct(ModInfo mod) throws Exception {
		ModLoadingContext.get().setActiveModId(mod.modId());
		Class.forName(mod.modClass(), true, loader).getDeclaredConstructor().newInstance();
		for (ClassNode c : scan(mod.root()))
			for (AnnotationNode a : annotations(c)) {
				if (!a.desc.equals(SUBSCRIBER)) continue;
				Object modid = value(a, "modid");
				if (modid != null && !modid.equals("") && !modid.equals(mod.modId())) continue;
				@SuppressWarnings("unchecked")
				List<String[]> dists = (List<String[]>) value(a, "value");
				if (dists != null && dists.stream().noneMatch(d -> d[1].equals(FMLEnvironment.dist.name()))) continue;
				String[] bus = (String[]) value(a, "bus");
				Mod.EventBusSubscriber.Bus target = bus == null ? Mod.EventBusSubscriber.Bus.FORGE : Mod.EventBusSubscriber.Bus.valueOf(bus[1]);
				target.bus().get().register(Class.forName(c.name.replace('/', '.'), true, loader));
			}
	}

	private static List<AnnotationNode> annotations(ClassNode c) { return c.visibleAnnotations == null ? List.of() : c.visibleAnnotations; }

	private static Object value(AnnotationNode a, String name) {
		if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
		return null;
	}

	private static Path rootOf(URL toml) throws IOException, URISyntaxException {
		if (toml.getProtocol().equals("jar")) return Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI());
		return Path.of(toml.toURI()).getParent().getParent();
	}

	/** The class files of a classpath entry (folder or jar), read without loading them. */
	private static List<ClassNode> scan(Path root) throws IOException {
		List<ClassNode> out = new ArrayList<>();
		if (Files.isDirectory(root)) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) out.add(read(Files.readAllBytes(p)));
			}
		} else try (JarFile jar = new JarFile(root.toFile())) {
			for (JarEntry e : (Iterable<JarEntry>) jar.stream().filter(e -> e.getName().endsWith(".class"))::iterator)
				try (InputStream in = jar.getInputStream(e)) {
					out.add(read(in.readAllBytes()));
				}
		}
		return out;
	}

	private static ClassNode read(byte[] bytes) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		return node;
	}

	/** One line per registry: its size and how many entries each namespace gave. */
	public static List<String> registrySummary() {
		List<String> out = new ArrayList<>();
		for (ForgeRegistry<?> r : RegistryManager.ACTIVE.registries()) {
			Map<String, Long> byNs = new java.util.TreeMap<>();
			for (var id : r.getKeys()) byNs.merge(id.m_135827_(), 1L, Long::sum);
			out.add(r.getRegistryName() + ": " + r.getKeys().size() + " " + byNs);
		}
		return out;
	}

}
