// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit;

public enum Material {
	DIAMOND_SWORD, IRON_SWORD, STONE_SWORD, BOW, ARROW, BREAD, LEATHER_HELMET, IRON_HELMET, LEATHER_CHESTPLATE,
	IRON_CHESTPLATE, LEATHER_LEGGINGS, IRON_LEGGINGS, LEATHER_BOOTS, IRON_BOOTS
}
