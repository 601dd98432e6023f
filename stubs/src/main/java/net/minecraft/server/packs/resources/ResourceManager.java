// Stand-in for Minecraft 1.19.2's ResourceManager: finds files of the data (or assets) packs, here the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Optional<Resource> m_213713_(ResourceLocation id);

	Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);

	/** Opens the file as text; fails when it does not exist. */
	default java.io.BufferedReader m_215597_(ResourceLocation id) throws IOException { return m_213713_(id).orElseThrow(() -> new java.io.FileNotFoundException(id.toString())).m_215508_(); }

	/**
	 * Classpath-backed managers that exist only in this stub; Minecraft's manager reads the loaded
	 * packs and has no such constants.
	 */
	ResourceManager DATA = classpath("data"), ASSETS = classpath("assets");

	static ResourceManager classpath(String root) {
		return new ResourceManager() {
			private ClassLoader loader() {
				ClassLoader l = Thread.currentThread().getContextClassLoader();
				return l != null ? l : ResourceManager.class.getClassLoader();
			}

			// Gives the class loader's first match, where Minecraft takes the file from the
			// highest-priority pack that has it.
			public Optional<Resource> m_213713_(ResourceLocation id) {
				URL u = loader().getResource(root + "/" + id.m_135827_() + "/" + id.m_135815_());
				return Optional.ofNullable(u).map(Resource::new);
			}

			public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
				Map<ResourceLocation, Resource> out = new TreeMap<>();
				try {
					Enumeration<URL> roots = loader().getResources(root);
					while (roots.hasMoreElements()) {
						URL r = roots.nextElement();
						if (r.getProtocol().equals("file")) {
							Path base = Paths.get(r.toURI());
							try (Stream<Path> files = Files.walk(base)) {
								files.filter(Files::isRegularFile).forEach(f -> add(out, base.relativize(f).toString().replace('\\', '/'), path, filter));
							}
						} else if (r.getProtocol().equals("jar")) {
							JarFile jar = ((JarURLConnection) r.openConnection()).getJarFile();
							for (Enumeration<JarEntry> es = jar.entries(); es.hasMoreElements(); ) {
								String n = es.nextElement().getName();
								if (n.startsWith(root + "/") && !n.endsWith("/")) add(out, n.substring(root.length() + 1), path, filter);
							}
						}
					}
				} catch (IOException | URISyntaxException e) {
					throw new RuntimeException(e);
				}
				return out;
			}

			private void add(Map<ResourceLocation, Resource> out, String rel, String path, Predicate<ResourceLocation> filter) {
				int slash = rel.indexOf('/');
				if (slash < 0) return;
				String ns = rel.substring(0, slash), p = rel.substring(slash + 1);
				if (!p.startsWith(path + "/")) return;
				ResourceLocation id = new ResourceLocation(ns, p);
				if (filter.test(id)) m_213713_(id).ifPresent(res -> out.put(id, res));
			}
		};
	}
}
