// Stand-in for Paper's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public record FileConfiguration(Map<String, Object> values) {
    public static FileConfiguration load(InputStream stream) {
        return new FileConfiguration(new Yaml().load(stream));
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return Objects.toString(value, null);
    }

    public boolean getBoolean(String path) {
        // Also accepts the text true, which Bukkit's getBoolean treats as false.
        return Boolean.parseBoolean(getString(path));
    }
}
