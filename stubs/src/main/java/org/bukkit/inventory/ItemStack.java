// Stand-in for Bukkit's ItemStack: its meta is handed out and taken back as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private ItemMeta meta;

    public ItemStack(Material type) { meta = type == Material.AIR ? null : type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta(); }

    public ItemMeta getItemMeta() { return meta == null ? null : meta.clone(); }

    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
}
