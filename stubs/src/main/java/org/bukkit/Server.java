// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	World getWorld(String name);
	PluginManager getPluginManager();
	Collection<? extends Player> getOnlinePlayers();
	int getMaxPlayers();
	ScoreboardManager getScoreboardManager();
	BukkitScheduler getScheduler();
}
