// Stand-in for Bukkit's Material: only the materials the plug-in names.
package org.bukkit;

public enum Material {
    AIR, PLAYER_HEAD
}
