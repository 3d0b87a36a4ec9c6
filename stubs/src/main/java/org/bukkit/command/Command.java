// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
