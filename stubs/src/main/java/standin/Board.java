// Stand-in for a Minecraft server's scoreboard, written for this project: one objective a board.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Board implements Scoreboard, Objective {
	public DisplaySlot slot;
	public String title;
	private final Map<String, Integer> scores = new HashMap<>();

	/**
	 * Ignores both arguments and returns this board; Bukkit throws on a reused name.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		return this;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		title = displayName;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

	/** The lines as a sidebar shows them, highest score first, each as "score entry". */
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> lines.add(e.getValue() + " " + e.getKey()));
		return lines;
	}
}
