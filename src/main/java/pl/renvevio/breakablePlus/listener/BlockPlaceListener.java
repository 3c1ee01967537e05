/*
 * When a spawner is placed, reads the spawnerType NBT string from the item in hand and sets the
 * placed spawner's mob type to it. A missing or empty value leaves the spawner as placed, and a
 * name that is no EntityType constant only logs a warning.
 */
package pl.renvevio.breakablePlus.listener;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

import pl.renvevio.breakablePlus.api.NBT;

public class BlockPlaceListener implements Listener {
    Logger logger = Logger.getLogger("BreakablePlus");

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        ItemStack itemStack = event.getItemInHand();
        Block block = event.getBlockPlaced();
        if (block.getType() != Material.SPAWNER) return;

        NBT.get(itemStack, nbt -> {
            String type = nbt.getString("spawnerType");
            if (type == null || type.isEmpty()) return null;

            try {
                EntityType entityType = EntityType.valueOf(type);
                CreatureSpawner creatureSpawner = (CreatureSpawner) block.getState();
                creatureSpawner.setSpawnedType(entityType);
                // getState returns a snapshot, so update() is needed to write the new type back to
                // the block.
                creatureSpawner.update();
            } catch (IllegalArgumentException exception) {
                logger.warning("Invalid spawner type: " + type);
            }
            // The result of NBT.get is not used, so the lambda just returns null.
            return null;
        });
    }
}
