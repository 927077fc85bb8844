// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	private final LivingEntity entity;
	private final SpawnReason spawnReason;
	private boolean cancelled;

	public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) {
		this.entity = entity;
		this.spawnReason = spawnReason;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public SpawnReason getSpawnReason() {
		return spawnReason;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum SpawnReason {
		/**
		 * Only five of Bukkit's spawn reasons exist; valueOf of any other name throws.
		 */
		NATURAL, BREEDING, SPAWNER, SPAWNER_EGG, CUSTOM
	}
}
