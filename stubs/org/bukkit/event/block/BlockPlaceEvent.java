// Stand-in for Paper's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public record BlockPlaceEvent(Block getBlockPlaced, ItemStack getItemInHand) {
}
