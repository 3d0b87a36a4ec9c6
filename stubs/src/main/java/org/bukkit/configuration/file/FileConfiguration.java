// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values read from a YAML file, with the defaults from the plug-in's own config.yml beneath them. */
public abstract class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Bukkit's setDefaults takes a Configuration; this one reads YAML straight from a stream and
	 * keeps no defaults when the stream is null.
	 */
	public void setDefaults(InputStream in) {
		if (in != null) {
			defaults.putAll(new Yaml().<Map<String, Object>>load(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}
	}

	public void load(File file) throws IOException {
		Map<String, Object> read = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		if (read != null) {
			values.putAll(read);
		}
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			copy(defaults, values);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(style).dump(values).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object have = to.putIfAbsent(e.getKey(), e.getValue());
			if (have instanceof Map && e.getValue() instanceof Map) {
				copy((Map<String, Object>) e.getValue(), (Map<String, Object>) have);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Object get(Map<String, Object> root, String path, boolean create) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (!create) {
					return null;
				}
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		return create ? section : section.get(keys[keys.length - 1]);
	}

	private Object get(String path) {
		Object value = get(values, path, false);
		return value != null ? value : get(defaults, path, false);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * Setting null stores a null entry here, whereas Bukkit removes the key.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		((Map<String, Object>) get(values, path, true)).put(path.substring(path.lastIndexOf('.') + 1), value);
	}
}
