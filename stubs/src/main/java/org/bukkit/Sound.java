// Bukkit API stand-in.
package org.bukkit;

public enum Sound { UI_TOAST_OUT, UI_TOAST_IN }
