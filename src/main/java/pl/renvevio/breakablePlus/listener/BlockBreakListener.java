/*
 * Drops the broken block itself as an item for budding amethyst, reinforced deepslate, the listed
 * infested stones and spawners, when the player's main-hand item has the breakableplus NBT flag
 * set by the give command. The item appears slightly above the block, and the event's experience
 * drop is set to zero. When configuration.spawnerTypeSaving is on, a spawner's mob type is kept
 * both as lore and as the spawnerType NBT string that BlockPlaceListener reads on placement.
 */
package pl.renvevio.breakablePlus.listener;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.renvevio.breakablePlus.BreakablePlus;
import pl.renvevio.breakablePlus.api.NBT;
import pl.renvevio.breakablePlus.util.ColorUtil;

public class BlockBreakListener implements Listener {
    private final BreakablePlus plugin;
    public BlockBreakListener(BreakablePlus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        ItemStack itemStack = event.getPlayer().getInventory().getItemInMainHand();
        boolean isBreakablePlus = NBT.get(itemStack, nbt -> nbt.getBoolean("breakableplus"));
        Material material = event.getBlock().getType();

        // Matched against Material.toString(), the enum constant name, so entries must be written
        // exactly in upper case.
        List<String> validBlocks = List.of("BUDDING_AMETHYST", "INFESTED_CHISELED_STONE_BRICKS", "INFESTED_STONE", "REINFORCED_DEEPSLATE", "INFESTED_STONE_BRICKS", "INFESTED_CRACKED_STONE_BRICKS", "INFESTED_MOSSY_STONE_BRICKS", "INFESTED_DEEPSLATE", "INFESTED_COBBLESTONE", "SPAWNER");
        if (validBlocks.contains(material.toString())) {
            // Unflagged tools return here and leave the event untouched, so normal breaking
            // behaviour applies.
            if (!isBreakablePlus) return;
            World world = event.getBlock().getLocation().getWorld();
            ItemStack itemToDrop = new ItemStack(material);
            ItemMeta itemToDropMeta = itemToDrop.getItemMeta();

            if (world == null) return;
            // Only spawners carry a spawned type to save
            if (plugin.getConfig().getBoolean("configuration.spawnerTypeSaving")
                    && event.getBlock().getState() instanceof CreatureSpawner spawner) {
                EntityType type = spawner.getSpawnedType();
                // A spawner with no mob type, or an item with no meta, still drops as a plain
                // spawner without lore or NBT.
                if (type == null || itemToDropMeta == null) {
                    event.setExpToDrop(0);
                    // The block location is its corner, so the item spawns 0.3 blocks above that
                    // point.
                    world.dropItemNaturally(event.getBlock().getLocation().add(0, 0.3, 0), itemToDrop);
                    return;
                }
                // For a zombie spawner the lore reads "Spawner type: ZOMBIE" and the NBT value is
                // "ZOMBIE", the form EntityType.valueOf expects when the item is placed.
                itemToDropMeta.setLore(List.of(ColorUtil.hexColor("&aSpawner type: " + type)));
                itemToDrop.setItemMeta(itemToDropMeta);
                NBT.modify(itemToDrop, nbt -> {
                    nbt.setString("spawnerType", type.toString());
                });
            }
            event.setExpToDrop(0);
            world.dropItemNaturally(event.getBlock().getLocation().add(0, 0.3, 0), itemToDrop);
        }
    }
}
