// Stand-in for Forge's ForgeConfigSpec: typed values with defaults, written to and read from a TOML file (night-config).
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;
	private Path file;
	private boolean loaded;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
		for (ConfigValue<?> v : values) v.spec = this;
	}

	public boolean isLoaded() { return loaded; }

	public Path getFile() { return file; }

	/** Reads the file if present; a missing, mistyped or out-of-range value takes its default; then writes the file back whole. */
	public synchronized void load(Path path) {
		file = path;
		CommentedConfig read = Files.exists(path) ? TomlFormat.instance().createParser().parse(path, FileNotFoundAction.THROW_ERROR) : null;
		for (ConfigValue<?> v : values) {
			Object raw = read == null ? null : read.get(v.path);
			Object stored = raw == null ? null : v.convert.apply(raw);
			// A number outside its range gets the default here, while Forge's range correction
			// clamps it to the nearest bound, so 15 read for a 0 ~ 10 value gives 10 there but the
			// default here.
			v.value = stored != null && v.validator.test(stored) ? stored : v.defaultStored;
		}
		loaded = true;
		save();
	}

	public synchronized void save() {
		CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
		for (ConfigValue<?> v : values) {
			out.set(v.path, v.value);
			if (v.comment != null) out.setComment(v.path, v.comment);
		}
		sectionComments.forEach(out::setComment);
		try {
			Files.createDirectories(file.getParent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private final List<String> currentPath = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder comment(String... comment) { return comment(String.join("\n", comment)); }

		public Builder push(String path) {
			currentPath.addAll(List.of(path.split("\\.")));
			if (comment != null) sectionComments.put(List.copyOf(currentPath), comment);
			comment = null;
			return this;
		}

		public Builder pop() { return pop(1); }

		public Builder pop(int count) {
			if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
			for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V v, String path, Object defaultStored, Predicate<Object> validator, Function<Object, Object> convert, String extraComment) {
			List<String> full = new ArrayList<>(currentPath);
			full.add(path);
			v.path = List.copyOf(full);
			v.defaultStored = defaultStored;
			v.validator = validator;
			v.convert = convert;
			v.comment = comment == null ? extraComment : extraComment == null ? comment : comment + "\n" + extraComment;
			comment = null;
			values.add(v);
			return v;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return define(path, defaultValue, o -> defaultValue.getClass().isInstance(o));
		}

		public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
			return add(new ConfigValue<>(), path, defaultValue, validator, Function.identity(), null);
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(), path, defaultValue, o -> o instanceof Boolean, Function.identity(), null);
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(), path, defaultValue, o -> (Integer) o >= min && (Integer) o <= max, o -> o instanceof Number n && n.doubleValue() == n.intValue() ? n.intValue() : null, "Range: " + min + " ~ " + max);
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(new LongValue(), path, defaultValue, o -> (Long) o >= min && (Long) o <= max, o -> o instanceof Number n && n.doubleValue() == n.longValue() ? n.longValue() : null, "Range: " + min + " ~ " + max);
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(), path, defaultValue, o -> (Double) o >= min && (Double) o <= max, o -> o instanceof Number n ? n.doubleValue() : null, "Range: " + min + " ~ " + max);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments));
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		ForgeConfigSpec spec;
		List<String> path;
		String comment;
		Object defaultStored;
		Object value;
		Predicate<Object> validator;
		Function<Object, Object> convert;

		@SuppressWarnings("unchecked")
		protected T fromStored(Object stored) { return (T) stored; }

		protected Object toStored(T v) { return v; }

		@Override
		public T get() {
			if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
			return fromStored(value);
		}

		public T getDefault() { return fromStored(defaultStored); }

		/** Sets the value and writes the config file. */
		public void set(T v) {
			// In Forge, set only changes the loaded config and the file is written when save is
			// called; this stub writes the file at once when loaded. Before load it just stores
			// the value, which load then replaces.
			value = toStored(v);
			if (spec.loaded) spec.save();
		}

		public void save() { spec.save(); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}

	public static class IntValue extends ConfigValue<Integer> {}

	public static class LongValue extends ConfigValue<Long> {}

	public static class DoubleValue extends ConfigValue<Double> {}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		Class<T> enumClass;

		@Override
		protected T fromStored(Object stored) { return Enum.valueOf(enumClass, (String) stored); }

		@Override
		protected Object toStored(T v) { return v.name(); }
	}
}
