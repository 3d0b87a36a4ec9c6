// Stand-in for a Minecraft server, written for this project: one world named world, one plug-in, and
// console lines in place of game clients. It is not a game server; it does what the plug-in calls on.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager, ScoreboardManager, BukkitScheduler {
	final World world = () -> "world";
	final PrintStream out;
	private final File folder;
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final List<StandInPlayer> online = new ArrayList<>();
	private final Map<String, String[]> signs = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;
	private Map<String, Object> description;
	private JavaPlugin plugin;

	public Host(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Starts the server in this folder with the plug-in jar named first, then plays console lines. */
	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		host.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Host.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			host.line(line);
		}
		host.out.println("Server stopped");
	}

	/** Loads the plug-in as a server does: plugin.yml, its main class, enabled; then one tick. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
		tick();
	}

	/** One console line: one host action, then one server tick. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		StandInPlayer p = w.length > 1 ? player(w[1]) : null;
		switch (w[0]) {
		case "join":
			online.add(p);
			call(new PlayerJoinEvent(p));
			break;
		case "quit":
			call(new PlayerQuitEvent(p));
			online.remove(p);
			break;
		case "perm":
			p.permissions.add(w[2].toLowerCase());
			break;
		case "move":
			p.location = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			break;
		case "cmd":
			if (((Map<?, ?>) description.get("commands")).containsKey(w[2].toLowerCase())) {
				plugin.onCommand(p, new Command(w[2].toLowerCase()) {
				}, w[2], Arrays.copyOfRange(w, 3, w.length));
			} else {
				p.sendMessage("Unknown command");
			}
			break;
		case "sign":
			String[] lines = {"", "", "", ""};
			System.arraycopy(w, 5, lines, 0, Math.min(4, w.length - 5));
			call(new SignChangeEvent(lines));
			signs.put(w[2] + " " + w[3] + " " + w[4], lines);
			out.println(w[1] + " sign: " + String.join(" | ", lines));
			break;
		case "click":
			String[] sign = signs.get(w[2] + " " + w[3] + " " + w[4]);
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, () -> sign == null ? new BlockState() {
			} : (Sign) index -> sign[index]));
			break;
		case "kill":
			p.killer = w.length > 2 ? player(w[2]) : null;
			PlayerDeathEvent death = new PlayerDeathEvent(p, w[1] + (p.killer == null ? " died" : " was slain by " + w[2]));
			call(death);
			p.statistics.merge(Statistic.DEATHS, 1, Integer::sum);
			if (p.killer != null) {
				p.killer.statistics.merge(Statistic.PLAYER_KILLS, 1, Integer::sum);
			}
			online.forEach(all -> all.sendMessage(death.getDeathMessage()));
			break;
		case "respawn":
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, new Location(world, 0, 64, 0));
			call(respawn);
			p.location = respawn.getRespawnLocation();
			out.println(w[1] + " respawn " + p.location);
			break;
		case "inv":
			p.printInventory();
			break;
		default:
			out.println("Unknown line: " + line);
		}
		tick();
	}

	private StandInPlayer player(String name) {
		return players.computeIfAbsent(name, n -> new StandInPlayer(this, n));
	}

	/**
	 * An exception from a handler comes out of invoke wrapped and stops the whole console line
	 * here, whereas Bukkit logs it and carries on with the event.
	 */
	private void call(Object event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName(), e);
				}
			}
		});
	}

	private void tick() {
		ticks++;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}

	/**
	 * Only the one world named world exists.
	 */
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online;
	}

	/**
	 * Fixed at 20, whereas a real server reads its player limit from its settings.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	public ScoreboardManager getScoreboardManager() {
		// As on a server, there is none until the world has loaded, which comes after the plug-in is created.
		return plugin == null ? null : this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * Only public methods are found, and handlers have no priorities.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public Scoreboard getNewScoreboard() {
		return new Board();
	}

	/**
	 * Delays count Host ticks, one per console line rather than twenty a second; scheduling the
	 * same Runnable again moves its due tick, and the returned task offers no way to cancel it.
	 */
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
		return new BukkitTask() {
		};
	}
}
