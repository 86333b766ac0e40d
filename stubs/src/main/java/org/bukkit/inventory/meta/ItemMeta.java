// Bukkit API stand-in.
package org.bukkit.inventory.meta;

public class ItemMeta
{
  String name;

  public void setDisplayName(String name) { this.name = name; }
  /**
   * Gives just the stored display name, or null if unset, unlike Bukkit's fuller meta text.
   */
  public String toString() { return name; }
}
