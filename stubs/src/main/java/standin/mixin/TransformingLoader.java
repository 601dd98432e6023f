// The stand-in's transforming class loader: boots sponge-mixin with the mods' mixin configs, then loads the game and mod classes through its transformer.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;

public final class TransformingLoader extends ClassLoader {
	/** Left to the parent loader: the JDK, the libraries (Mixin and this service among them) and the test framework. */
	private static final String[] PARENT = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.", "org.spongepowered.", "standin.mixin.", "com.google.",
			"com.electronwill.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven."};
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final TransformingLoader INSTANCE = new TransformingLoader();
	private static boolean booted;

	private TransformingLoader() { super("standin", MixinService.parent()); }

	/** The one loader of the JVM. The first call boots Mixin: MixinBootstrap.init(), each mod's "<modId>.mixins.json" (mod ids from its META-INF/mods.toml), then the INIT and DEFAULT phases. */
	public static synchronized TransformingLoader get() {
		if (!booted) {
			booted = true;
			try {
				MixinBootstrap.init();
				for (String config : configs()) Mixins.addConfiguration(config);
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, Phase.INIT);
				gotoPhase.invoke(null, Phase.DEFAULT);
			} catch (IOException | ReflectiveOperationException e) {
				throw new IllegalStateException("Mixin failed to boot", e);
			}
		}
		return INSTANCE;
	}

	private static List<String> configs() throws IOException {
		List<String> out = new ArrayList<>();
		for (URL toml : Collections.list(MixinService.parent().getResources("META-INF/mods.toml")))
			try (InputStream in = toml.openStream()) {
				Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (m.find()) if (MixinService.parent().getResource(m.group(1) + ".mixins.json") != null) out.add(m.group(1) + ".mixins.json");
			}
		return out;
	}

	/** Runs main's class again inside the loader, unless it already lives there (then returns false and the caller goes on). */
	public static boolean enter(Class<?> main, String[] args) throws Exception {
		if (main.getClassLoader() == INSTANCE) return false;
		Thread.currentThread().setContextClassLoader(get());
		try {
			Class.forName(main.getName(), true, INSTANCE).getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Error error) throw error;
			throw (Exception) e.getCause();
		}
		return true;
	}

	/** The loader of a game class, which must be this one, or no mixin would apply. */
	public static ClassLoader of(Class<?> c) {
		if (c.getClassLoader() != INSTANCE) throw new IllegalStateException(c.getName() + " was loaded outside standin.mixin.TransformingLoader (start through standin.Launcher.main; tests load through the session listener)");
		return INSTANCE;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String p : PARENT) if (name.startsWith(p)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes;
				try {
					bytes = MixinService.bytes(name);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				if (bytes == null) return super.loadClass(name, resolve);
				byte[] original = bytes;
				bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
				if (bytes != original) report(name, bytes);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	/** Prints the mixins whose members were merged into a class (Mixin marks each with @MixinMerged). */
	private static void report(String name, byte[] bytes) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
		Set<String> mixins = new TreeSet<>();
		for (MethodNode m : node.methods)
			if (m.visibleAnnotations != null) for (AnnotationNode a : m.visibleAnnotations)
				if (a.desc.equals("Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;")) mixins.add((String) a.values.get(a.values.indexOf("mixin") + 1));
		if (!mixins.isEmpty()) System.out.println("[standin] " + mixins.size() + " mixin(s) applied to " + name + ": " + mixins);
	}
}
