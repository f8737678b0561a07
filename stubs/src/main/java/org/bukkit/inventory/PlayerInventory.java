// Stand-in for Bukkit's PlayerInventory: 36 slots, of which the first is held in the hand.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }

    public void addItem(ItemStack item) {
        int free = Arrays.asList(slots).indexOf(null);
        if (free >= 0) {
            slots[free] = item;
        }
    }
}
