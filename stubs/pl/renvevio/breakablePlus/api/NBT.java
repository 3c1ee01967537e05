// Replacement for the relocated Item-NBT-API; tags live on the stand-in ItemStack.
package pl.renvevio.breakablePlus.api;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.inventory.ItemStack;

public class NBT {
    public record ReadWriteItemNBT(Map<String, Object> tags) {
        public boolean getBoolean(String key) {
            return Boolean.TRUE.equals(tags.get(key));
        }

        public String getString(String key) {
            return (String) tags.get(key);
        }

        public void setBoolean(String key, boolean value) {
            tags.put(key, value);
        }

        public void setString(String key, String value) {
            tags.put(key, value);
        }
    }

    public static <T> T get(ItemStack item, Function<ReadWriteItemNBT, T> getter) {
        return getter.apply(new ReadWriteItemNBT(item.tags));
    }

    public static void modify(ItemStack item, Consumer<ReadWriteItemNBT> modifier) {
        modifier.accept(new ReadWriteItemNBT(item.tags));
    }
}
