// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
