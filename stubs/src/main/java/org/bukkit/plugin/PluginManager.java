// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
