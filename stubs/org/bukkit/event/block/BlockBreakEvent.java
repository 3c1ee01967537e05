// Stand-in for Paper's BlockBreakEvent.
package org.bukkit.event.block;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record BlockBreakEvent(Block getBlock, Player getPlayer, AtomicInteger expToDrop) {
    public void setExpToDrop(int exp) {
        expToDrop.set(exp);
    }
}
