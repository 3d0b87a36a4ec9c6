// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {
	String getName();
	Player getPlayer();
	Location getLocation();
	boolean teleport(Location location);
	void setHealth(double health);
	PlayerInventory getInventory();
	boolean hasPermission(String name);
	int getStatistic(Statistic statistic);
	int getLevel();
	void giveExp(int amount);
	Player getKiller();
	void playSound(Location location, Sound sound, float volume, float pitch);
	void setScoreboard(Scoreboard scoreboard);
}
