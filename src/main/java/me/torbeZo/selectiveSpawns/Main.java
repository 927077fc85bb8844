/*
 * Filters mob spawns on a Bukkit server using boolean settings from the plugin's config. On
 * enable, the plugin registers itself as the listener for creature spawn events and writes the
 * bundled default config if none exists. For every spawn it reads all flags afresh, then runs two
 * independent groups of checks, one on the spawn reason and one on the entity type. Any matching
 * false flag cancels the event and nothing later re-allows it, so a spawn survives only if every
 * flag that applies to it is true.
 */
package me.torbeZo.selectiveSpawns;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Captured once when the plugin object is created; every handler call reads through this same
	 * reference rather than calling getConfig again.
	 */
	FileConfiguration config = getConfig();

	public void onEnable() {
		// Passing this object as both listener and owning plugin is what makes onMobsSpawn receive
		// spawn events.
		getServer().getPluginManager().registerEvents(this, this);
		// Copies the bundled config.yml out of the plugin jar only when no file exists yet; an
		// existing file is left untouched.
		saveDefaultConfig();

	}

	public void onDisable() {
	}

	/**
	 * Runs for every creature spawn and only ever sets cancelled to true, never false, so a
	 * cancellation made by another listener stays in place.
	 */
	@EventHandler
	public void onMobsSpawn(CreatureSpawnEvent e) {
		LivingEntity entity = e.getEntity();

//Config stuff
		boolean spawner = this.config.getBoolean("spawner");
		// Flags are read on each spawn, so changes to the in-memory config apply at once; a key
		// missing from both the file and its defaults reads as false, which blocks whatever that
		// key guards.
		boolean shulkers = this.config.getBoolean("shulkers");
		boolean egg = this.config.getBoolean("egg");
		boolean command = this.config.getBoolean("command");
		boolean wild = this.config.getBoolean("wild");
		boolean zombies = this.config.getBoolean("zombies");
		boolean creepers = this.config.getBoolean("creepers");
		boolean cavespiders = this.config.getBoolean("cavespiders");
		boolean spiders = this.config.getBoolean("spiders");
		boolean witches = this.config.getBoolean("witches");
		boolean blazes = this.config.getBoolean("blazes");
		boolean skeletons = this.config.getBoolean("skeletons");
		boolean ghasts = this.config.getBoolean("ghasts");
		boolean endermen = this.config.getBoolean("endermen");
		boolean sheep = this.config.getBoolean("sheep");
		boolean pigs = this.config.getBoolean("pigs");
		boolean chickens = this.config.getBoolean("chickens");
		boolean cows = this.config.getBoolean("cows");
		boolean bats = this.config.getBoolean("bats");
		boolean horses = this.config.getBoolean("horses");
		boolean silverfish = this.config.getBoolean("silverfish");
		boolean endermites = this.config.getBoolean("endermites");
		boolean zombiepigmen = this.config.getBoolean("zombiepigmen");
		boolean rabbits = this.config.getBoolean("rabbits");
		boolean villagers = this.config.getBoolean("villagers");
		boolean withers = this.config.getBoolean("withers");
		boolean enderdragon = this.config.getBoolean("enderdragon");
		boolean snowgolems = this.config.getBoolean("snowgolems");
		boolean irongolems = this.config.getBoolean("irongolems");

// Spawn methods

		if (!command) {
			// Only the CUSTOM reason is tied to the command flag.
			if (e.getSpawnReason() == SpawnReason.CUSTOM) {
				e.setCancelled(true);
			}
		}
		if (!spawner) {
			if (e.getSpawnReason() == SpawnReason.SPAWNER) {
				e.setCancelled(true);
			}
		}
		if (!egg) {
			if (e.getSpawnReason() == SpawnReason.SPAWNER_EGG) {
				e.setCancelled(true);
			}
		}
		// Wild covers every reason not claimed by the three flags above, such as NATURAL or
		// BREEDING; spawner, egg and CUSTOM spawns are never cancelled here.
		if (!wild) {
			if (e.getSpawnReason() != SpawnReason.CUSTOM
					&& e.getSpawnReason() != SpawnReason.SPAWNER_EGG
					&& e.getSpawnReason() != SpawnReason.SPAWNER) {
				e.setCancelled(true);
			}
		}

// Mob methods

		if (irongolems == false)
			if (entity instanceof IronGolem) {
				e.setCancelled(true);
			}
		// Type checks do not depend on the reason checks: a zombie from a spawner with
		// spawner=true and zombies=false is still cancelled. PigZombie extends Zombie, so it is
		// excluded here and left to the zombiepigmen flag; with zombies=false and
		// zombiepigmen=true a pig zombie still spawns.
		if (zombies == false)
			if (entity instanceof Zombie && !(entity instanceof PigZombie)) {
				e.setCancelled(true);
			}
		if (creepers == false)
			if (entity instanceof Creeper) {
				e.setCancelled(true);
			}
		if (cavespiders == false)
			if (entity instanceof CaveSpider) {
				e.setCancelled(true);
			}
		// CaveSpider extends Spider; excluding it keeps cave spiders under the cavespiders flag
		// alone.
		if (spiders == false)
			if (entity instanceof Spider && !(entity instanceof CaveSpider)) {
				e.setCancelled(true);
			}
		if (witches == false)
			if (entity instanceof Witch) {
				e.setCancelled(true);
			}
		if (blazes == false)
			if (entity instanceof Blaze) {
				e.setCancelled(true);
			}
		if (shulkers == false)
			if (entity instanceof Shulker) {
				e.setCancelled(true);
			}
		// Subtypes with no flag of their own are governed by the parent's flag.
		if (skeletons == false)
			if (entity instanceof Skeleton) {
				e.setCancelled(true);
			}
		if (ghasts == false)
			if (entity instanceof Ghast) {
				e.setCancelled(true);
			}
		if (endermen == false)
			if (entity instanceof Enderman) {
				e.setCancelled(true);
			}
		if (sheep == false)
			if (entity instanceof Sheep) {
				e.setCancelled(true);
			}
		if (pigs == false)
			if (entity instanceof Pig) {
				e.setCancelled(true);
			}
		if (chickens == false)
			if (entity instanceof Chicken) {
				e.setCancelled(true);
			}
		if (cows == false)
			if (entity instanceof Cow) {
				e.setCancelled(true);
			}
		if (bats == false)
			if (entity instanceof Bat) {
				e.setCancelled(true);
			}
		if (horses == false)
			if (entity instanceof Horse) {
				e.setCancelled(true);
			}
		if (silverfish == false)
			if (entity instanceof Silverfish) {
				e.setCancelled(true);
			}
		if (endermites == false)
			if (entity instanceof Endermite) {
				e.setCancelled(true);
			}
		// A pig zombie is matched only by this check, because the zombie check above excludes it.
		if (zombiepigmen == false)
			if (entity instanceof PigZombie) {
				e.setCancelled(true);
			}
		if (rabbits == false)
			if (entity instanceof Rabbit) {
				e.setCancelled(true);
			}
		if (villagers == false)
			if (entity instanceof Villager) {
				e.setCancelled(true);
			}
		if (withers == false)
			if (entity instanceof Wither) {
				e.setCancelled(true);
			}
		if (enderdragon == false)
			if (entity instanceof EnderDragon) {
				e.setCancelled(true);
			}
		// Snowman is the Bukkit type for snow golems; after this last check the event stays
		// cancelled if any matching flag was false.
		if (snowgolems == false)
			if (entity instanceof Snowman) {
				e.setCancelled(true);
			}
	}
}
