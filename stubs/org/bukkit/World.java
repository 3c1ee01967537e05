// Stand-in for Paper's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> ground = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        // Ignores the location and spawns no item entity.
        ground.add(item);
        System.out.println("dropped " + item);
    }
}
