// Minecraft server stand-in: enables each plug-in in plugins/, then fires one creature spawn for
// each line "<Mob> <REASON>" on standard input and prints whether it spawned.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class here, not an interface as in Bukkit, with enable and spawn methods that tests
 * and main call to drive plug-ins without a real server.
 */
public class Server {

	/** The server whose plug-in is being created, for JavaPlugin.getServer(). */
	public static Server loading;

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void enable(Class<?> main) throws ReflectiveOperationException {
		loading = this;
		((JavaPlugin) main.newInstance()).onEnable();
	}

	public String spawn(String mob, String reason) throws ClassNotFoundException {
		Class<?> type = Class.forName("org.bukkit.entity." + mob);
		LivingEntity entity = (LivingEntity) Proxy.newProxyInstance(type.getClassLoader(),
				new Class<?>[] { type }, (proxy, method, args) -> null);
		CreatureSpawnEvent event = new CreatureSpawnEvent(entity, SpawnReason.valueOf(reason));
		pluginManager.callEvent(event);
		return mob + " " + reason + (event.isCancelled() ? ": blocked" : ": spawned");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			server.enable(loader.loadClass((String) description.get("main")));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNext())
			System.out.println(server.spawn(in.next(), in.next()));
	}
}
