// Stand-in for Paper's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    public List<String> lore = List.of();

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
