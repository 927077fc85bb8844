// Bukkit API stand-in: keeps the plug-in's config.yml in plugins/<name in plugin.yml>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Server server = Server.loading;
	private final File configFile;
	private FileConfiguration config;

	/**
	 * Unlike Bukkit, which throws when a plug-in is built outside its plug-in class loader, this
	 * reads plugin.yml from the class's own loader.
	 */
	public JavaPlugin() {
		Map<?, ?> description = new Yaml().load(resource("plugin.yml"));
		configFile = new File("plugins/" + description.get("name"), "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null)
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : resource("config.yml")) {
				config = new FileConfiguration(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists())
			try {
				configFile.getParentFile().mkdirs();
				Files.copy(resource("config.yml"), configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	private InputStream resource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
