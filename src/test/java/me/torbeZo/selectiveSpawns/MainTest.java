/*
 * Enables Main on the stub Server with a given config.yml on disk, then checks whether each fired
 * creature spawn comes back blocked or spawned. Every check rewrites or removes the single config
 * file that all runs share, and off derives configs from the shipped classes/config.yml by
 * switching named keys to false.
 */
package me.torbeZo.selectiveSpawns;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	private final File configFile = new File("plugins/SelectiveSpawns/config.yml");

	/** Enables Main on a new server with this config.yml (none if null) and checks each spawn. */
	private void check(String config, String... spawns) throws Exception {
		// With a null config the file stays absent, so Main has to write the shipped one, as the
		// first test expects.
		configFile.delete();
		if (config != null) {
			configFile.getParentFile().mkdirs();
			Files.write(configFile.toPath(), config.getBytes());
		}
		Server server = new Server();
		server.enable(Main.class);
		for (String spawn : spawns) {
			// "Pig SPAWNER: spawned" splits into Pig, SPAWNER, an empty word and spawned; only the
			// first two drive the spawn, and the whole string is the expected result.
			String[] words = spawn.split("[ :]");
			assertEquals(spawn, server.spawn(words[0], words[1]));
		}
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)));
	}

	/** The shipped config.yml with these keys turned off. */
	private static String off(String... keys) throws Exception {
		String config = read("classes/config.yml");
		// (?m) lets ^ match at each line start, so off("spiders") turns only the spiders line
		// false and leaves cavespiders: true.
		for (String key : keys)
			config = config.replaceAll("(?m)^" + key + ": true", key + ": false");
		return config;
	}

	@Test
	public void enableWritesAMissingConfigAndKeepsAnExistingOne() throws Exception {
		check(null, "Pig SPAWNER: spawned");
		assertEquals(read("classes/config.yml"), read(configFile.getPath()));
		// The kept file has no spawner key, which getBoolean reads as false, so the spawn is
		// blocked.
		check("pigs: true\n", "Pig SPAWNER: blocked");
		assertEquals("pigs: true\n", read(configFile.getPath()));
	}

	@Test
	public void eachReasonFlagBlocksItsReasonsOnly() throws Exception {
		check(off("command"), "Pig CUSTOM: blocked", "Pig SPAWNER: spawned", "Pig NATURAL: spawned");
		check(off("spawner"), "Pig SPAWNER: blocked", "Pig SPAWNER_EGG: spawned", "Pig CUSTOM: spawned");
		check(off("egg"), "Pig SPAWNER_EGG: blocked", "Pig SPAWNER: spawned", "Pig BREEDING: spawned");
		check(off("wild"), "Pig NATURAL: blocked", "Pig BREEDING: blocked", "Pig CUSTOM: spawned",
				"Pig SPAWNER: spawned", "Pig SPAWNER_EGG: spawned");
	}

	@Test
	public void eachMobFlagBlocksItsMobOnly() throws Exception {
		check(off("spiders"), "Spider NATURAL: blocked", "CaveSpider NATURAL: spawned",
				"Pig NATURAL: spawned");
		check(off("cavespiders"), "CaveSpider NATURAL: blocked", "Spider NATURAL: spawned");
		check(off("zombies"), "Zombie NATURAL: blocked", "PigZombie NATURAL: spawned");
		check(off("zombiepigmen"), "PigZombie NATURAL: blocked", "Zombie NATURAL: spawned");
		// off() with no keys is the shipped text; dropping its pigs line blocks pigs while cows
		// still spawn.
		check(off().replace("pigs: true\n", ""), "Pig NATURAL: blocked", "Cow NATURAL: spawned");
	}
}
