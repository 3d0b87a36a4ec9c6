/*
 * Runs a small kit-PvP layer on a Bukkit server. It shows each player a sidebar of rank, online
 * count, name, kills, deaths and level, sends joining players to a configured spawn, and hands out
 * four fixed kits through /kit or through right-clicked signs. Colours, server name, address and
 * spawn all come from the plugin config, with '&' turned into '§' whenever display text is read.
 * Join, quit and death events schedule a rebuild of every online player's sidebar one tick later.
 * /pvp setspawn writes the spawn that join, respawn and /pvp spawn read back.
 */
package me.bribetec.scoreboard2;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Created in onEnable and exposed publicly; the sidebars players see come from the boards
	 * setScoreboard builds per player, not from this one.
	 */
	public Scoreboard sb;
	
	public void onEnable() {
		// The scoreboard manager exists only once the first world has loaded, after this class is created.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// The plugin registers itself as the listener, so every @EventHandler method in this class
		// receives events.
		getServer().getPluginManager().registerEvents(this, this);
		// copyDefaults plus saveConfig writes default keys bundled with the plugin into the saved
		// config without overwriting values already set there, so missing keys are filled before
		// the string reads below.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		// Players already online when the plugin enables, as after a reload, get no join event, so
		// their sidebars are built here, one tick later.
		new BukkitRunnable() {
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					setScoreboard(all);
				}
			}
		}.runTaskLater(this, 1l);
	}
	
	/**
	 * Builds a brand-new scoreboard for one player and attaches it, replacing whatever board they
	 * had; each player needs their own board because the name, rank and statistics lines differ
	 * per player. The sidebar sorts lines by score, highest at the top, so the scores 11 down to 1
	 * fix the visible order.
	 */
	public void setScoreboard(Player p) {
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard board = sm.getNewScoreboard();
		// The dummy criterion means the scores are only what this method sets; the game does not
		// track them.
		Objective o = board.registerNewObjective("test", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		// replaceAll treats '&' as a plain regex character here, so every '&' becomes '§'; for
		// example '&6Kit' becomes '§6Kit', which the client shows as gold text.
		o.setDisplayName(getConfig().getString("scoreboard-title").replaceAll("&", "§"));
		
		// Each line is a score entry keyed by its text, so two entries with the same text would
		// collapse into one line; the blank spacer lines therefore each use a different colour
		// code ("§1 ", "§d", "§9", "§b") to stay distinct.
		Score s11 = o.getScore("§1 ");
		s11.setScore(11);
		
		// Ranks are checked in this order and the first permission held wins, so a player holding
		// both owner.rank and admin.rank shows as OWNER; anyone with none of these falls through
		// to Speler.
		if(p.hasPermission("owner.rank")) {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §4§lOWNER");
			s10.setScore(10);
		}else if(p.hasPermission("admin.rank")) {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §c§lADMIN");
			s10.setScore(10);
		}else if(p.hasPermission("Helper.rank")) {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §5§lHELPER");
			s10.setScore(10);
		} else if(p.hasPermission("mod.rank")) {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §9§lMOD");
			s10.setScore(10);
		} else if(p.hasPermission("developer.rank")) {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §d§lDeveloper");
			s10.setScore(10);
		} else {
			Score s10 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Rank: §7Speler");
			s10.setScore(10);
		}
		
		// The online count is read when the board is built, so it only changes when a scheduled
		// refresh rebuilds the boards; for example 3 players on a 20-slot server shows 3/20.
		Score s9 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Online: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
		s9.setScore(9);
		
		Score s8 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Naam: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getName()); 
		s8.setScore(8);
		
		Score s7 = o.getScore("§d");
		s7.setScore(7);
		
		// Kills and deaths come from the player's game statistics and the level is the experience
		// level; none of these update live on the sidebar, only on the next rebuild.
		Score s6 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Kills: §f" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getStatistic(Statistic.PLAYER_KILLS));
		s6.setScore(6);
		
		Score s5 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Deaths: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getStatistic(Statistic.DEATHS));
		s5.setScore(5);
		
		Score s4 = o.getScore("§9");
		s4.setScore(4);
		
		Score s3 = o.getScore(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Level: §f" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getLevel());
		s3.setScore(3);
		
		Score s2 = o.getScore("§b");
		s2.setScore(2);
		
		// The lowest score puts the configured server address at the bottom of the sidebar.
		Score s1 = o.getScore(getConfig().getString("server-ip").replaceAll("&", "§"));
		s1.setScore(1);
		
		p.setScoreboard(board);
	}
	
	/**
	 * Greets the joining player, then sends them to the configured spawn with full health (20, ten
	 * hearts) and an empty inventory, so every session starts without a kit. The spawn is rebuilt
	 * from the four spawn.* keys written by /pvp setspawn; no yaw or pitch is stored, so the
	 * player faces the Location default direction.
	 */
	@EventHandler
	public void joinXP(PlayerJoinEvent e) {
		Player p = e.getPlayer(); 
		// The underlined run of spaces draws a horizontal rule framing the welcome text.
		p.sendMessage("§7§n                                             ");
		p.sendMessage("§a");
		p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Welkom op " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§"));
		p.sendMessage("§7§n                                             ");
		p.sendMessage("§a");
		
		p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10, 1);
		
		World world = Bukkit.getServer().getWorld(getConfig().getString("spawn.world"));
		double x = getConfig().getDouble("spawn.x");
		double y = getConfig().getDouble("spawn.y");
		double z = getConfig().getDouble("spawn.z");
		p.teleport(new Location(world, x, y, z));
		p.setHealth(20);
		p.getInventory().clear();
		
	}

	/**
	 * Refreshes every online player's sidebar, since the online count changes on all of them, not
	 * just the joining player's; the rebuild runs one tick later rather than inside the event.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		new BukkitRunnable() { 
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					setScoreboard(all);
				}
			}
		}.runTaskLater(this, 1l);
	}
	
	/**
	 * Delayed by one tick because the leaving player still counts as online while the quit event
	 * runs; after the delay the count on the remaining boards has dropped, for example from 5/20
	 * to 4/20.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		new BukkitRunnable() { 
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					setScoreboard(all);
				}
			}
		}.runTaskLater(this, 1l);
	}
	
	/**
	 * Rebuilds all sidebars a tick after a death so the kill and death statistics shown are read
	 * after the event has been handled.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		new BukkitRunnable() {
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					setScoreboard(all);
				}
			}
		}.runTaskLater(this, 1l);
	}
	
	
	
	/**
	 * Replaces the broadcast death message for player kills with a coloured victim-and-killer
	 * line; other deaths keep the game's own message.
	 */
	@EventHandler
	 public void DeathMessage(PlayerDeathEvent event){
	  Player p = event.getEntity();
	  // only deaths caused by another player get the custom message
	  if(p.getKiller() == null) return;
	   event.setDeathMessage("§d" + p.getPlayer().getName() + " §7is vermoord door §d" + p.getKiller().getName() + "§7!");

	  }
	 
	
	/**
	 * Awards the killer 5 experience points (points, not levels) and empties the victim's
	 * inventory while the death is processed.
	 */
	@EventHandler
	public void DeathDrops(PlayerDeathEvent e){
		Player p = e.getEntity();
		
		if(p.getKiller() != null) {
			p.getKiller().giveExp(5);
		}

		p.getInventory().clear();	
		
	}

	
	/**
	 * Overrides the respawn point, whether bed or world spawn, with the configured spawn, read
	 * fresh from the config on each respawn so a new /pvp setspawn applies immediately.
	 */
	@EventHandler
	public void Respawn(PlayerRespawnEvent e) {

		Player p = e.getPlayer();
		
		World world = Bukkit.getServer().getWorld(getConfig().getString("spawn.world"));
		double x = getConfig().getDouble("spawn.x");
		double y = getConfig().getDouble("spawn.y");
		double z = getConfig().getDouble("spawn.z");
		e.setRespawnLocation(new Location(world, x, y, z));
	
	}
	

	
	/**
	 * Handles both /pvp and /kit in one method by comparing the command name; only args[0] is
	 * looked at and any further arguments are ignored. It always returns true, so Bukkit never
	 * prints the command's usage text, even for unknown subcommands.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// These commands need a player sender; the console or a command block gets a message instead.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cAlleen spelers kunnen dit commando uitvoeren");
			return true;
		}
		Player p = (Player) sender;
		
	if(cmd.getName().equalsIgnoreCase("pvp")){	
		// A bare /pvp, like any unrecognised subcommand at the end of the chain, only points to
		// /pvp help.
		if(args.length == 0) {
		p.sendMessage("§c/pvp help");
		} else if(args[0].equalsIgnoreCase("setspawn")) {
			if(p.hasPermission("pvp.setspawn")) {
				// The world name and the exact x, y and z are saved, but not yaw or pitch, and
				// saveConfig writes them to disk at once so the spawn survives a restart.
				getConfig().set("spawn.world", p.getLocation().getWorld().getName());
				getConfig().set("spawn.x", p.getLocation().getX());
				getConfig().set("spawn.y", p.getLocation().getY());
				getConfig().set("spawn.z", p.getLocation().getZ());
				saveConfig();
				
				
				p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") + " §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "KitPvP spawn gezet!");
			}else {
				p.sendMessage("§cJe mag dit commando niet uitvoeren");
			}
		}else if(args[0].equalsIgnoreCase("spawn")) {
			// Same spawn lookup as on join and respawn; this subcommand needs no permission.
			World world = Bukkit.getServer().getWorld(getConfig().getString("spawn.world"));
			double x = getConfig().getDouble("spawn.x");
			double y = getConfig().getDouble("spawn.y");
			double z = getConfig().getDouble("spawn.z");
			p.teleport(new Location(world, x, y, z));
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 10, 1);
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") + " §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je bent naar de pvp spawn gestuurd!");			
		} else if(args[0].equalsIgnoreCase("stats")) {
			// Prints the same level, kill and death figures as the sidebar, but read at the moment
			// of the command.
			p.sendMessage("§7§n                             ");
			p.sendMessage("§a");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Level: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getLevel());
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Kills: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getStatistic(Statistic.PLAYER_KILLS));
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Deats:  " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + p.getStatistic(Statistic.DEATHS));
			p.sendMessage("");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Plugin Made by: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Kovalder");
			p.sendMessage("§7§n                             ");
		}else if(args[0].equalsIgnoreCase("help")) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage("§a§l/pvp setspawn§f zet de pvp spawn");
			p.sendMessage("§a§l/pvp spawn §fTeleport naar de pvp spawn");
			p.sendMessage("§a§l/pvp stats §fzie je kills/deaths/level");
			p.sendMessage("§a§l/pvp help2 §fzie pvp help2");
			p.sendMessage("§a");
			p.sendMessage("§a§lPlugin Made By: §fKovalder");
			p.sendMessage("§7§n                                              ");
		}else if(args[0].equalsIgnoreCase("help1")) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage("§a§l/pvp setspawn§f zet de pvp spawn");
			p.sendMessage("§a§l/pvp spawn §fTeleport naar de pvp spawn");
			p.sendMessage("§a§l/pvp stats §fzie je kills/deaths/level");
			p.sendMessage("§a§l/pvp help2 §fzie pvp help 2");
			p.sendMessage("§a");
			p.sendMessage("§a§lPlugin Made By: §fKovalder");
			p.sendMessage("§7§n                                              ");
		}else if(args[0].equalsIgnoreCase("kits")) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "/kit <kit>");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "SwordMan/BowMan/Ninja/Tank");
			p.sendMessage("§a");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Plugin Made By: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Kovalder");
			p.sendMessage("§7§n                                              ");
		}else if(args[0].equalsIgnoreCase("help2")) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage("§a§lPermission: §f<rank>.rank");
			p.sendMessage("§f(owner/admin/mod/helper/developer)");
			p.sendMessage("§a§lSign: §fZet dit op een sign");
			p.sendMessage("§a§lLine1: §f[kitpvp] §a§lLine2: §f<kit>");
			p.sendMessage("§a§l/pvp help3 §fzie pvp help 3");
			p.sendMessage("§a");
			p.sendMessage("§a§lPlugin Made By: §fKovalder");
			p.sendMessage("§7§n                                              ");
		}else if(args[0].equalsIgnoreCase("help3")) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage("§a§l/kit <kit> §fKrijg een kit");
			p.sendMessage("§f(SwordMan/BowMan/Ninja/Tank)");
			p.sendMessage("§a§l/pvp kits §fZie allen kits");
			p.sendMessage("§a");
			p.sendMessage("§a§lPlugin Made By: §fKovalder");
			p.sendMessage("§7§n                                              ");
		}else {
			p.sendMessage("§c/pvp help");
		}
		
	}
	
	
	// Each kit first clears the inventory so it replaces rather than adds to what the player
	// carries. After the clear, addItem fills the first free slots, so the sword lands in slot 0
	// and the bow in slot 1; bread is put directly in slot 3 and arrows in slot 17, outside the
	// hotbar slots 0 to 8.
	if(cmd.getName().equalsIgnoreCase("kit")){
		// With no kit name the four kits are listed, the same text /pvp kits prints.
		if(args.length == 0) {
			p.sendMessage("§7§n                                              ");
			p.sendMessage("§a");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "/kit <kit>");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "SwordMan/BowMan/Ninja/Tank");
			p.sendMessage("§a");
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + "Plugin Made By: " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Kovalder");
			p.sendMessage("§7§n                                              ");
			
			
			
		} else if(args[0].equalsIgnoreCase("swordman")){
			// Kit names match case-insensitively, so 'SwordMan' and 'swordman' both select this
			// kit.
			sender.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dSwordMan" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
			p.getInventory().addItem(new ItemStack(Material.BOW, 1));
			p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
			p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			
		}else if(args[0].equalsIgnoreCase("bowman")){
			sender.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dBowMan" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
			p.getInventory().addItem(new ItemStack(Material.BOW, 1));
			p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
			// BowMan differs from the others mainly in getting a full stack of 64 arrows instead
			// of 16.
			p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 64));
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			
		}else if(args[0].equalsIgnoreCase("ninja")){
			sender.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dNinja" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
			p.getInventory().addItem(new ItemStack(Material.BOW, 1));
			p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
			p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
			// Ninja sets only a chestplate and boots, so no helmet or leggings are given.
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			
		}else if(args[0].equalsIgnoreCase("tank")){
			sender.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dTank" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
			p.getInventory().addItem(new ItemStack(Material.BOW, 1));
			p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
			p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
			p.getPlayer().getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getPlayer().getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getPlayer().getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			p.getPlayer().getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
			
		}else {
			// Any other name leaves the inventory untouched and only reports that the kit does not
			// exist.
			p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") + " §8>>>" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " Die kit bestaat niet!");
		}
	}
	
	
	
	return true;	
		
	}
	
	
	

	/**
	 * Turns a freshly written sign whose first line is [kitpvp] and second line swordman, in any
	 * case, into the coloured kit sign the click handler looks for. The fourth line gets a click
	 * hint and the third line keeps whatever the player typed.
	 */
	@EventHandler
	public void SwordManSign1(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[kitpvp]")) {
			if(e.getLine(1).equalsIgnoreCase("swordman")) {
				e.setLine(0, "§8[§6§lKitPvP§8]");
				e.setLine(1, "§7SwordMan");
				e.setLine(3, "§8Right Click");
			}
		}
	}
	
	/**
	 * Runs on every right-click of any block; the snapshot from getState is checked for being a
	 * sign before casting. A sign only matches when its first two lines carry the colour-coded
	 * text the SignChangeEvent handler wrote, so signs not converted by that handler do nothing.
	 * It gives the same SwordMan kit as /kit swordman.
	 */
	@EventHandler
	public void SwordManSign2(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only RIGHT_CLICK_BLOCK gets past here, which also means getClickedBlock returns a block
		// for the lines below.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK  )return;
		
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase("§8[§6§lKitPvP§8]")) {
				if(s.getLine(1).equalsIgnoreCase("§7SwordMan")) {
					
					p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dSwordMan" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
					p.getInventory().clear();
					p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
					p.getInventory().addItem(new ItemStack(Material.BOW, 1));
					p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
					p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
					p.getPlayer().getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					p.getPlayer().getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					p.getPlayer().getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
				}
			}
		}
	}
	
	//bowman ss
	
	@EventHandler
	public void BowManSign1(SignChangeEvent e) {
		// Same conversion as for SwordMan signs, keyed on bowman in the second line.
		if(e.getLine(0).equalsIgnoreCase("[kitpvp]")) {
			if(e.getLine(1).equalsIgnoreCase("bowman")) {
				e.setLine(0, "§8[§6§lKitPvP§8]");
				e.setLine(1, "§7BowMan");
				e.setLine(3, "§8Right Click");
			}
		}
	}
	
	/**
	 * Each kit has its own click handler, so all four run on every right-click and each checks the
	 * second line for its own kit; at most one matches.
	 */
	@EventHandler
	public void BowManSign2(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK  )return;
		
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase("§8[§6§lKitPvP§8]")) {
				if(s.getLine(1).equalsIgnoreCase("§7BowMan")) {
					
					p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dBowMan" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
					p.getInventory().clear();
					p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
					p.getInventory().addItem(new ItemStack(Material.BOW, 1));
					p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
					// Gives the BowMan kit, identical to /kit bowman, with 64 arrows.
					p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 64));
					p.getPlayer().getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					p.getPlayer().getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					p.getPlayer().getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
				}
			}
		}
	}
	
	//ninja ss
	
	@EventHandler
	public void ninjaSign1(SignChangeEvent e) {
		// Ninja sign conversion, same pattern as the other kits.
		if(e.getLine(0).equalsIgnoreCase("[kitpvp]")) {
			if(e.getLine(1).equalsIgnoreCase("ninja")) {
				e.setLine(0, "§8[§6§lKitPvP§8]");
				e.setLine(1, "§7Ninja");
				e.setLine(3, "§8Right Click");
			}
		}
	}
	
	/**
	 * Ninja click handler; the kit again omits helmet and leggings, matching /kit ninja.
	 */
	@EventHandler
	public void ninja2(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK  )return;
		
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase("§8[§6§lKitPvP§8]")) {
				if(s.getLine(1).equalsIgnoreCase("§7Ninja")) {
					
					p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dNinja" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
					p.getInventory().clear();
					p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
					p.getInventory().addItem(new ItemStack(Material.BOW, 1));
					p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
					p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
					p.getPlayer().getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.getPlayer().getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
				}
			}
		}
	}
	
	//Tank ss
	
	@EventHandler
	public void tankn1(SignChangeEvent e) {
		// Tank sign conversion, keyed on tank in the second line.
		if(e.getLine(0).equalsIgnoreCase("[kitpvp]")) {
			if(e.getLine(1).equalsIgnoreCase("tank")) {
				e.setLine(0, "§8[§6§lKitPvP§8]");
				e.setLine(1, "§7Tank");
				e.setLine(3, "§8Right Click");
			}
		}
	}
	
	/**
	 * Tank click handler; the kit pairs a stone sword with iron chestplate and leggings, matching
	 * /kit tank.
	 */
	@EventHandler
	public void tank2(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK  )return;
		
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase("§8[§6§lKitPvP§8]")) {
				if(s.getLine(1).equalsIgnoreCase("§7Tank")) {
					
					p.sendMessage(getConfig().getString("server-kleur-1").replaceAll("&", "§") + getConfig().getString("server-name").replaceAll("&", "§") +" §8>>> " + getConfig().getString("server-kleur-2").replaceAll("&", "§") + "Je hebt de kit §dTank" + getConfig().getString("server-kleur-2").replaceAll("&", "§") + " uitgekozen!");
					p.getInventory().clear();
					p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
					p.getInventory().addItem(new ItemStack(Material.BOW, 1));
					p.getPlayer().getInventory().setItem(3, new ItemStack(Material.BREAD, 16));
					p.getPlayer().getInventory().setItem(17, new ItemStack(Material.ARROW, 16));
					p.getPlayer().getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					p.getPlayer().getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.getPlayer().getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					p.getPlayer().getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
				}
			}
		}
	}

	
	
}
