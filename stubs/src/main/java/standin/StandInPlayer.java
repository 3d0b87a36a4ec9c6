// Stand-in for a Minecraft server's player, written for this project: each effect on it is printed.
package standin;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Keeps a player's inventory, permissions, statistics, experience and location in memory, and
 * prints each effect on it to the host's output.
 */
public class StandInPlayer implements Player {
	private static final String[] ARMOUR = {"boots", "leggings", "chestplate", "helmet"};
	private final Host host;
	private final String name;
	final Set<String> permissions = new HashSet<>();
	final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	final ItemStack[] slots = new ItemStack[36];
	final ItemStack[] armour = new ItemStack[4];
	private final PlayerInventory inventory = new PlayerInventory() {
		public void clear() {
			Arrays.fill(slots, null);
			Arrays.fill(armour, null);
		}

		// Each item here takes a whole empty slot, unlike Bukkit, which first merges items into
		// matching partial stacks.
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < items.length; i++) {
				int free = Arrays.asList(slots).indexOf(null);
				if (free < 0) {
					left.put(i, items[i]);
				} else {
					slots[free] = items[i];
				}
			}
			return left;
		}

		public void setItem(int index, ItemStack item) {
			slots[index] = item;
		}

		public void setHelmet(ItemStack helmet) {
			armour[3] = helmet;
		}

		public void setChestplate(ItemStack chestplate) {
			armour[2] = chestplate;
		}

		public void setLeggings(ItemStack leggings) {
			armour[1] = leggings;
		}

		public void setBoots(ItemStack boots) {
			armour[0] = boots;
		}
	};
	Location location;
	StandInPlayer killer;
	private int exp, level;

	StandInPlayer(Host host, String name) {
		this.host = host;
		this.name = name;
		location = new Location(host.world, 0, 64, 0);
	}

	private void print(String what) {
		host.out.println(name + " " + what);
	}

	void printInventory() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				print("slot " + i + ": " + slots[i]);
			}
		}
		for (int i = 3; i >= 0; i--) {
			print(ARMOUR[i] + ": " + armour[i]);
		}
	}

	public void sendMessage(String message) {
		print("message: " + message);
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * This always returns true and fires no event, unlike Bukkit, whose teleport event can cancel
	 * it.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		print("teleport " + location);
		return true;
	}

	/**
	 * This only prints, unlike Bukkit, which stores the health and throws for values outside zero
	 * to maximum.
	 */
	public void setHealth(double health) {
		print("health " + health);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name.toLowerCase());
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public int getLevel() {
		return level;
	}

	public void giveExp(int amount) {
		exp += amount;
		for (; exp >= 2 * level + 7; level++) {
			exp -= 2 * level + 7;
		}
		print("exp +" + amount + ", level " + level);
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Location, volume and pitch are ignored here.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		Board board = (Board) scoreboard;
		if (board.slot == DisplaySlot.SIDEBAR) {
			print("sidebar: " + board.title);
			board.lines().forEach(line -> print("  " + line));
		}
	}
}
