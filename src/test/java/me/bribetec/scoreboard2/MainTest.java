/*
 * JUnit tests that load the plug-in into a Host in a temporary folder, drive it with console lines
 * and compare the text the Host prints. Each test begins with start, which builds a new Host on
 * the shared output buffer, plays any lines meant to happen before the plug-in exists, and then
 * loads it from the test class path. Later steps go through run, which clears the buffer first, so
 * each assertion sees only the output of its own lines. Calling start again on the same folder
 * restarts the plug-in with the saved config.yml in place.
 */
package me.bribetec.scoreboard2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;
import standin.Host;

/** Each job of the plug-in, loaded and driven by the stand-in server as its console lines do. */
class MainTest {
	/**
	 * Expected "inv Steve" output for an emptied inventory: no slot lines, and every armour piece
	 * reported as null.
	 */
	static final String EMPTY = """
			Steve helmet: null
			Steve chestplate: null
			Steve leggings: null
			Steve boots: null
			""";
	/**
	 * Expected "inv Steve" output after each kit, keyed by the kit name as the chat message spells
	 * it; slot lines come before the four armour lines.
	 */
	static final Map<String, String> KITS = Map.of("SwordMan", """
			Steve slot 0: DIAMOND_SWORD x 1
			Steve slot 1: BOW x 1
			Steve slot 3: BREAD x 16
			Steve slot 17: ARROW x 16
			Steve helmet: IRON_HELMET x 1
			Steve chestplate: LEATHER_CHESTPLATE x 1
			Steve leggings: LEATHER_LEGGINGS x 1
			Steve boots: IRON_BOOTS x 1
			""", "BowMan", """
			Steve slot 0: IRON_SWORD x 1
			Steve slot 1: BOW x 1
			Steve slot 3: BREAD x 16
			Steve slot 17: ARROW x 64
			Steve helmet: LEATHER_HELMET x 1
			Steve chestplate: LEATHER_CHESTPLATE x 1
			Steve leggings: LEATHER_LEGGINGS x 1
			Steve boots: IRON_BOOTS x 1
			""", "Ninja", """
			Steve slot 0: DIAMOND_SWORD x 1
			Steve slot 1: BOW x 1
			Steve slot 3: BREAD x 16
			Steve slot 17: ARROW x 16
			Steve helmet: null
			Steve chestplate: IRON_CHESTPLATE x 1
			Steve leggings: null
			Steve boots: IRON_BOOTS x 1
			""", "Tank", """
			Steve slot 0: STONE_SWORD x 1
			Steve slot 1: BOW x 1
			Steve slot 3: BREAD x 16
			Steve slot 17: ARROW x 16
			Steve helmet: LEATHER_HELMET x 1
			Steve chestplate: IRON_CHESTPLATE x 1
			Steve leggings: IRON_LEGGINGS x 1
			Steve boots: LEATHER_BOOTS x 1
			""");

	@TempDir
	File folder;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Host host;

	/**
	 * Lines in before run ahead of load, so a "join Steve" here means Steve is already online when
	 * the plug-in is enabled; the output of loading is appended to theirs and not cleared.
	 */
	void start(String... before) throws Exception {
		host = new Host(folder, new PrintStream(printed, true, "UTF-8"));
		run(before);
		host.load(getClass().getClassLoader());
	}

	String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			host.line(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	File config() {
		return new File(folder, "plugins/Scoreboard2/config.yml");
	}

	static String kitMessage(String kit) {
		return "Steve message: §6KitPvP §8>>> §fJe hebt de kit §d" + kit + "§f uitgekozen!\n";
	}

	@Test
	void enableSavesDefaultsAndDrawsOnlinePlayers() throws Exception {
		start("join Steve");
		// Reads the buffer itself, not a run result, because the sidebar for a player who joined
		// before loading is drawn during load.
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("Steve sidebar: "));
		Yaml yaml = new Yaml();
		// Comparing parsed YAML rather than text ignores layout, but the saved file must hold
		// exactly the bundled defaults.
		Object defaults = yaml.load(getClass().getClassLoader().getResourceAsStream("config.yml"));
		assertEquals(defaults, yaml.load(Files.readString(config().toPath())));
	}

	@Test
	void sidebarShowsRankOnlineCountKillsAndDeaths() throws Exception {
		start();
		// The \s escape keeps the trailing space after §1, which a text block would otherwise
		// strip.
		assertTrue(run("join Steve").endsWith("""
				Steve sidebar: §6§lKitPvP
				Steve   11 §1\s
				Steve   10 §6Rank: §7Speler
				Steve   9 §6Online: §f1/20
				Steve   8 §6Naam: §fSteve
				Steve   7 §d
				Steve   6 §6Kills: §f§f0
				Steve   5 §6Deaths: §f0
				Steve   4 §9
				Steve   3 §6Level: §f§f0
				Steve   2 §b
				Steve   1 §eplay.example.org
				"""));
		// With both permissions granted OWNER is expected, so the owner rank must win over admin;
		// Alex joining must also redraw Steve's board with the new count.
		String joined = run("perm Steve admin.rank", "perm Steve owner.rank", "join Alex");
		assertTrue(joined.contains("Steve   10 §6Rank: §4§lOWNER\n") && joined.contains("Steve   9 §6Online: §f2/20\n"));
		String killed = run("kill Alex Steve");
		assertTrue(killed.contains("Steve   6 §6Kills: §f§f1\n") && killed.contains("Alex   5 §6Deaths: §f1\n"));
		assertTrue(run("quit Alex").contains("Steve   9 §6Online: §f1/20\n"));
	}

	@Test
	void joinWelcomesTeleportsHealsAndClears() throws Exception {
		start("join Steve");
		run("cmd Steve kit tank", "quit Steve");
		String joined = run("join Steve");
		assertTrue(joined.contains("Steve message: §6Welkom op §fKitPvP\n"));
		assertTrue(joined.contains("Steve teleport world 0.0 64.0 0.0\nSteve health 20.0\n"));
		assertEquals(EMPTY, run("inv Steve"));
	}

	@Test
	void deathByPlayerGetsMessageExpAndEmptiesInventory() throws Exception {
		start("join Steve", "join Alex");
		// With no killer, the Host's own death message must reach the other online players
		// unchanged.
		assertTrue(run("kill Steve").contains("Alex message: Steve died\n"));
		run("cmd Steve kit tank");
		String killed = run("kill Steve Alex");
		assertTrue(killed.contains("Alex exp +5"));
		assertTrue(killed.contains("Alex message: §dSteve §7is vermoord door §dAlex§7!\n"));
		assertEquals(EMPTY, run("inv Steve"));
	}

	@Test
	void respawnTeleportsToSpawn() throws Exception {
		start("join Steve", "perm Steve pvp.setspawn");
		// The spawn is saved at 5 5 5 before Steve walks to 9 9 9 and dies, so the respawn point
		// can only come from the saved spawn.
		run("move Steve 5 5 5", "cmd Steve pvp setspawn", "move Steve 9 9 9", "kill Steve");
		assertEquals("Steve respawn world 5.0 5.0 5.0\n", run("respawn Steve"));
	}

	@Test
	void setSpawnNeedsPermissionAndIsKept() throws Exception {
		start("join Steve");
		String before = Files.readString(config().toPath());
		assertEquals("Steve message: §cJe mag dit commando niet uitvoeren\n", run("move Steve 10 70 -5", "cmd Steve pvp setspawn"));
		assertEquals(before, Files.readString(config().toPath()));
		run("perm Steve pvp.setspawn", "cmd Steve pvp setspawn", "move Steve 1 2 3");
		Map<String, Object> saved = new Yaml().load(Files.readString(config().toPath()));
		// SnakeYAML reads the coordinates back as Double, which is why the expected values are
		// written 10.0, 70.0 and -5.0; the move to 1 2 3 above must not have changed them.
		assertEquals(Map.of("world", "world", "x", 10.0, "y", 70.0, "z", -5.0), saved.get("spawn"));
		assertTrue(run("cmd Steve pvp spawn").startsWith("Steve teleport world 10.0 70.0 -5.0\n"));
		// A second start on the same folder loads a new plug-in instance, so Alex's teleport shows
		// the spawn survived in config.yml.
		start();
		assertTrue(run("join Alex").contains("Alex teleport world 10.0 70.0 -5.0\n"));
	}

	@Test
	void pvpSubcommandsAnswerWithTheirOwnLines() throws Exception {
		start("join Steve");
		// Each key is appended to "pvp"; the empty key sends no argument and " nope" an unknown
		// one, and both must get the help hint.
		Map<String, String> answers = Map.of("", "§c/pvp help", " nope", "§c/pvp help", " stats", "§6Deats:  §f0",
				" help", "§a§l/pvp help2 §fzie pvp help2", " help1", "§a§l/pvp help2 §fzie pvp help 2",
				" help2", "§a§l/pvp help3 §fzie pvp help 3", " help3", "§a§l/pvp kits §fZie allen kits",
				" kits", "§6SwordMan/BowMan/Ninja/Tank");
		answers.forEach((word, line) -> assertTrue(run("cmd Steve pvp" + word).contains("Steve message: " + line + "\n"), word));
	}

	@Test
	void kitGivesItsItemsAfterClearing() throws Exception {
		start("join Steve");
		// Starting from Tank makes the first kit replace a full inventory, so the exact dumps
		// below also prove the old items are removed.
		run("cmd Steve kit tank");
		for (String kit : new String[] {"Ninja", "Tank", "SwordMan", "BowMan"}) {
			assertEquals(kitMessage(kit) + KITS.get(kit), run("cmd Steve kit " + kit.toLowerCase(), "inv Steve"));
		}
		assertTrue(run("cmd Steve kit").contains("Steve message: §6SwordMan/BowMan/Ninja/Tank\n"));
		assertEquals("Steve message: §6KitPvP §8>>>§f Die kit bestaat niet!\n", run("cmd Steve kit archer"));
	}

	@Test
	void kitSignsGiveTheirKit() throws Exception {
		start("join Steve");
		int x = 1;
		for (String kit : KITS.keySet()) {
			// Before each sign Steve holds a different kit (Ninja before the Tank sign), so a
			// matching dump can only come from the click.
			run("cmd Steve kit " + (kit.equals("Tank") ? "ninja" : "tank"));
			// The Host prints the sign lines after the plug-in's handlers have run, so this is the
			// text as the plug-in rewrote it.
			assertEquals("Steve sign: §8[§6§lKitPvP§8] | §7" + kit + " |  | §8Right Click\n", run("sign Steve " + x + " 64 0 [KitPvP] " + kit));
			assertEquals(kitMessage(kit) + KITS.get(kit), run("click Steve " + x++ + " 64 0", "inv Steve"));
		}
		run("cmd Steve kit tank", "sign Steve 9 64 0 [kitpvp] §7Tank");
		// Neither the lower-case, coloured sign at x 9 nor the bare block at x 8 may print a kit
		// message, and the Tank kit from the line above stays.
		assertEquals(KITS.get("Tank"), run("click Steve 9 64 0", "click Steve 8 64 0", "inv Steve"));
	}
}
