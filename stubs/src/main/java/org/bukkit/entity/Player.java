// Bukkit API stand-in; a player is its own inventory, with index 0 in hand.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender
{
  final String name;
  final ItemStack[] items = new ItemStack[36];
  public boolean op;

  public Player(String name) { this.name = name; }
  void print(String what) { System.out.println(name + " " + what); }
  public void sendMessage(String message) { print("< " + message); }
  /**
   * Ignores the permission name and answers by op status alone, unlike Bukkit.
   */
  public boolean hasPermission(String permission) { return op; }
  public Player getInventory() { return this; }
  public void updateInventory() {}
  public Location getLocation() { return new Location(); }
  public void playSound(Location at, Sound sound, float volume, float pitch) { print("hears " + sound); }
  public void hidePlayer(Player other) { if (other != this) print("hides " + other.name); }
  public void showPlayer(Player other) { if (other != this) print("sees " + other.name); }
  public void setItem(int index, ItemStack item) { items[index] = item; print("slot " + index + ": " + item.getType() + " " + item.getItemMeta()); }
  public ItemStack getItemInHand() { return items[0] != null ? items[0] : new ItemStack(Material.AIR, 1); }
  public void setItemInHand(ItemStack item) { setItem(0, item); }
}
