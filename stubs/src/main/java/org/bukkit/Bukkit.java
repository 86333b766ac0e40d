// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class Bukkit
{
  /**
   * Lists every name ever played, joined or not, unlike Bukkit.
   */
  public static Collection<Player> getOnlinePlayers() { return Server.current.players.values(); }
}
