// Minecraft server stand-in, its own plugin manager; plays console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
  static Server current;
  final Map<String, Player> players = new LinkedHashMap<>();
  final JavaPlugin plugin;
  Listener listener;

  public static void main(String[] args) throws Exception
  {
    Server server = new Server(new File("plugins"));
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.play(in.nextLine());
  }

  public Server(File plugins) throws Exception
  {
    current = this;
    FileConfiguration yml = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
    plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
    plugin.server = this;
    plugin.dataFolder = new File(plugins, yml.getString("name"));
    plugin.onEnable();
  }

  public Server getPluginManager() { return this; }
  /**
   * Keeps only the last listener and ignores the plugin, while Bukkit's plugin manager registers
   * each listener.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

  public void play(String line) throws Exception
  {
    String[] w = line.split(" ");
    Player player = players.computeIfAbsent(w[1], Player::new);
    switch (w[0])
    {
      case "join" -> call(new PlayerJoinEvent(player));
      case "click" -> call(new PlayerInteractEvent(player, Action.valueOf(w[2])));
      case "op" -> player.op = true;
      case "cmd" -> plugin.onCommand(player, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length));
    }
  }

  /**
   * Ignores EventPriority, unlike Bukkit, which runs handlers in priority order.
   */
  void call(Object event) throws Exception
  {
    for (Method m : listener.getClass().getMethods())
      if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
  }
}
