// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Scheduling twice is allowed here; Bukkit's BukkitRunnable throws IllegalStateException.
	 */
	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}
}
