// Stand-in for Paper's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();
    public int heldSlot;

    public ItemStack getItemInMainHand() {
        return heldSlot < items.size() ? items.get(heldSlot) : new ItemStack(Material.AIR);
    }

    /**
     * Appends without merging stacks or a slot limit, unlike Bukkit.
     */
    public void addItem(ItemStack item) {
        items.add(item);
    }
}
