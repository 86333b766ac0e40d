/*
 * A Bukkit plugin that gives each joining player a configurable toggle item in a configured hotbar
 * slot. Right-clicking that item hides every online player from the clicker and swaps it for the
 * "enable" item. Right-clicking the "enable" item shows everyone again and swaps back. Config
 * values are read fresh on every event, and the hideplayers command reloads them from disk.
 */
package epson.developer.hideplayers;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
  
  public void onEnable()
  {
    // The same instance is both the plugin and the listener, so its handler methods receive
    // events.
    getServer().getPluginManager().registerEvents(this, this);
    // Writes the bundled config.yml only if none exists, so the getString lookups below find their
    // keys.
    saveDefaultConfig();
  }
  
  @SuppressWarnings("deprecation")
@EventHandler
  public void onJoin(PlayerJoinEvent event)
  {
    // The name is upper-cased so a config value like "stone" matches the enum name STONE.
    ItemStack join = new ItemStack(Material.getMaterial(getConfig().getString("items.disable").toUpperCase()), 1);
    ItemMeta joinim = join.getItemMeta();
    // Swapping & for § turns colour codes written in the config into Minecraft formatting codes.
    joinim.setDisplayName(getConfig().getString("item-names.disabled").replaceAll("&", "§"));
    join.setItemMeta(joinim);
    // The config slot is 1-based, so slot 1 becomes inventory index 0, the first hotbar slot.
    event.getPlayer().getInventory().setItem(getConfig().getInt("slot") - 1, join);
    event.getPlayer().updateInventory();
  }
  
  @SuppressWarnings("deprecation")
@EventHandler(priority=EventPriority.HIGH)
  public void onPlayInteract(PlayerInteractEvent event)
    throws IOException
  {
    if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
    {
      // Only the held item's material is compared, so any item of that type toggles, whatever its
      // display name.
      if (event.getPlayer().getInventory().getItemInHand().getType() == Material.getMaterial(getConfig().getString("items.disable").toUpperCase()))
      {
        // Sound.valueOf needs the exact enum constant name; the call plays at volume 2 and pitch
        // 1.
        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("item-sounds.disabled")), 2.0F, 1.0F);
        for (Player player : Bukkit.getOnlinePlayers())
        {
          // hidePlayer changes only what the clicking player sees, not what others see.
          event.getPlayer().hidePlayer(player);
          ItemStack enable = new ItemStack(Material.getMaterial(getConfig().getString("items.enable").toUpperCase()), 1);
          ItemMeta im = enable.getItemMeta();
          im.setDisplayName(getConfig().getString("item-names.enabled").replaceAll("&", "§"));
          enable.setItemMeta(im);
          event.getPlayer().getInventory().setItemInHand(enable);
          event.getPlayer().updateInventory();
        }
        // The flag is compared as the text "true".
        if (getConfig().getString("chat.item-disable.enabled").equals("true")) {
          event.getPlayer().sendMessage(getConfig().getString("chat.item-disable.message").replaceAll("&", "§").replaceAll("%n", "\n"));
        }
        // Returning here stops the next check from seeing the newly held enable item and toggling
        // straight back.
        return;
      }
      if (((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK)) && (event.getPlayer().getInventory().getItemInHand().getType() == Material.getMaterial(getConfig().getString("items.enable").toUpperCase())))
      {
        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("item-sounds.enabled")), 2.0F, 1.0F);
        for (Player player : Bukkit.getOnlinePlayers())
        {
          event.getPlayer().showPlayer(player);
          ItemStack disable = new ItemStack(Material.getMaterial(getConfig().getString("items.disable").toUpperCase()), 1);
          ItemMeta im = disable.getItemMeta();
          im.setDisplayName(getConfig().getString("item-names.disabled").replaceAll("&", "§"));
          disable.setItemMeta(im);
          event.getPlayer().getInventory().setItemInHand(disable);
          event.getPlayer().updateInventory();
        }
        if (getConfig().getString("chat.item-enable.enabled").equals("true")) {
          event.getPlayer().sendMessage(getConfig().getString("chat.item-enable.message").replaceAll("&", "§").replaceAll("%n", "\n"));
        }
        return;
      }
    }
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (cmd.getName().equalsIgnoreCase("hideplayers"))
    {
      // With no arguments the help box is sent, and returning false also makes Bukkit print the
      // usage line.
      if (args.length < 1)
      {
        sender.sendMessage("§7§m------------------------------");
        sender.sendMessage("§f ");
        sender.sendMessage(" §c§lHidePlayers: §fDeveloped by §cExampleDev");
        sender.sendMessage("§f ");
        sender.sendMessage(" §c/HidePlayers reload");
        sender.sendMessage("§f ");
        sender.sendMessage("§7§m------------------------------");
        return false;
      }
      // Any argument at all triggers a reload; its text is not checked.
      if (sender.hasPermission("hideplayers.reload"))
      {
        reloadConfig();
        saveConfig();
        sender.sendMessage("§fConfiguration has been reloaded.");
        return true;
      }
      // Without the permission nothing is sent except Bukkit's usage line.
      return false;
    }
    return false;
  }
}
