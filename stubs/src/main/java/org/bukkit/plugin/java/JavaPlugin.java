// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
  public Server server;
  public File dataFolder;
  FileConfiguration config;

  public Server getServer() { return server; }
  public void onEnable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
  File file() { return new File(dataFolder, "config.yml"); }
  public void reloadConfig() { config = null; }

  public FileConfiguration getConfig()
  {
    // A missing file throws here, while Bukkit gives an empty config backed by the jar defaults.
    if (config == null) try (InputStream in = new FileInputStream(file())) { config = new FileConfiguration(in); } catch (IOException e) { throw new RuntimeException(e); }
    return config;
  }

  public void saveDefaultConfig()
  {
    dataFolder.mkdirs();
    if (!file().exists()) try { Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath()); } catch (IOException e) { throw new RuntimeException(e); }
  }

  public void saveConfig() { try { getConfig().save(file()); } catch (IOException e) { throw new RuntimeException(e); } }
}
