// Bukkit API stand-in.
package org.bukkit;

public enum Material
{
  AIR, LIME_DYE, GRAY_DYE;

  /**
   * Only three constants exist, so other names give null, unlike Bukkit.
   */
  public static Material getMaterial(String name) { for (Material m : values()) if (m.name().equals(name)) return m; return null; }
}
