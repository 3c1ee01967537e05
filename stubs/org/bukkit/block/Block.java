// Stand-in for Paper's Block.
package org.bukkit.block;

import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public record Block(Material getType, Location getLocation, AtomicReference<EntityType> spawnedType) {
    public BlockState getState() {
        // A non-spawner state here only offers an update that returns true.
        return getType == Material.SPAWNER ? new CreatureSpawner(spawnedType) : () -> true;
    }
}
