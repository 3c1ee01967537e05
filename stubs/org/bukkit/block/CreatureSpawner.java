// Stand-in for Paper's CreatureSpawner.
package org.bukkit.block;

import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.entity.EntityType;

public class CreatureSpawner implements BlockState {
    private final AtomicReference<EntityType> block;
    private EntityType spawnedType;

    CreatureSpawner(AtomicReference<EntityType> block) {
        this.block = block;
        spawnedType = block.get();
    }

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public void setSpawnedType(EntityType type) {
        spawnedType = type;
    }

    /**
     * Always returns true, while Bukkit's update returns false if the block's type has changed.
     */
    public boolean update() {
        block.set(spawnedType);
        return true;
    }
}
