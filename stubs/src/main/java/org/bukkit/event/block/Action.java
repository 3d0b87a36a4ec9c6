// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
