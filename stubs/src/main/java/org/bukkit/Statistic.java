// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS
}
