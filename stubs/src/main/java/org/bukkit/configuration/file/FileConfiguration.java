// Bukkit API stand-in: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> values;

	public FileConfiguration(InputStream yaml) {
		values = new Yaml().load(yaml);
	}

	/**
	 * No defaults here, unlike Bukkit.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
