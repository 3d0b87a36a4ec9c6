// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public String toString() {
		// Prints "TYPE x amount" without Bukkit's ItemStack{...} wrapper.
		return type + " x " + amount;
	}
}
