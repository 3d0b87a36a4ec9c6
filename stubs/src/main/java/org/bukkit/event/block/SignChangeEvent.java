// Stand-in for the Bukkit API, written for this project; a real server supplies the real one.
package org.bukkit.event.block;

public class SignChangeEvent {
	private final String[] lines;

	public SignChangeEvent(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
