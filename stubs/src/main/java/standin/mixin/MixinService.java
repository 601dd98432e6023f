// The stand-in's mixin service for sponge-mixin: hands it class bytes and classes from the game's class path, and keeps its transformer.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.Constants;
import org.spongepowered.asm.util.ReEntranceLock;

public class MixinService implements IMixinService, IClassProvider, IClassBytecodeProvider {
	static IMixinTransformer transformer;
	private final ReEntranceLock lock = new ReEntranceLock(1);
	private final Map<String, ILogger> loggers = new ConcurrentHashMap<>();

	public String getName() { return "standin"; }

	public boolean isValid() { return true; }

	public void prepare() {}

	public Phase getInitialPhase() { return Phase.PREINIT; }

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
	}

	public void init() {}

	public void beginPhase() {}

	public void checkEnv(Object bootSource) {}

	public ReEntranceLock getReEntranceLock() { return lock; }

	public IClassProvider getClassProvider() { return this; }

	public IClassBytecodeProvider getBytecodeProvider() { return this; }

	public ITransformerProvider getTransformerProvider() { return null; }

	public IClassTracker getClassTracker() { return null; }

	public IMixinAuditTrail getAuditTrail() { return null; }

	public Collection<String> getPlatformAgents() { return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault"); }

	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

	public Collection<IContainerHandle> getMixinContainers() { return List.of(); }

	public InputStream getResourceAsStream(String name) { return parent().getResourceAsStream(name); }

	/** The stand-in runs the client of a single-player game, so the config's "client" mixins apply too. */
	public String getSideName() { return Constants.SIDE_CLIENT; }

	public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }

	public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_17; }

	public ILogger getLogger(String name) { return loggers.computeIfAbsent(name, LoggerAdapterConsole::new); }

	public URL[] getClassPath() { return new URL[0]; }

	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, TransformingLoader.get()); }

	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, parent()); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

	/**
	 * The runTransformers flag makes no difference in this stub, and so neither does the value
	 * true that the two shorter overloads pass for it: the node is always read from the
	 * untransformed class file on the class path. Under Mixin's bytecode provider contract,
	 * runTransformers asks for the class as the loader's transformers leave it.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		byte[] bytes = bytes(name);
		if (bytes == null) throw new ClassNotFoundException(name);
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	static ClassLoader parent() { return MixinService.class.getClassLoader(); }

	/** A class file as it lies on the class path, untransformed; null if there is none. */
	static byte[] bytes(String name) throws IOException {
		try (InputStream in = parent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	/** Mixin's global properties (its phase and config bookkeeping), kept in a map. */
	public static class Properties implements IGlobalPropertyService {
		private record Key(String name) implements IPropertyKey {}
		private static final Map<IPropertyKey, Object> VALUES = new ConcurrentHashMap<>();

		public IPropertyKey resolveKey(String name) { return new Key(name); }

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) { return (T) VALUES.get(key); }

		public void setProperty(IPropertyKey key, Object value) { VALUES.put(key, value); }

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) VALUES.getOrDefault(key, defaultValue); }

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = VALUES.get(key);
			return value == null ? defaultValue : value.toString();
		}
	}
}
