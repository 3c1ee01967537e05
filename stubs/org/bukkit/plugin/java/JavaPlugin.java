// Stand-in for Paper's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    public static final FileConfiguration PLUGIN_YML = FileConfiguration.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", PLUGIN_YML.getString("name"), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile);
        } catch (IOException exception) {
            // the saved file stays
        }
    }

    public void reloadConfig() {
        try {
            config = FileConfiguration.load(Files.newInputStream(configFile));
        } catch (IOException exception) {
            // Throws on a missing or unreadable file, whereas Bukkit's reloadConfig does not
            // throw.
            throw new UncheckedIOException(exception);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public Command getCommand(String name) {
        // Creates a command for any name, whereas Bukkit returns null for one not declared in
        // plugin.yml.
        return commands.computeIfAbsent(name, Command::new);
    }

    public PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(PLUGIN_YML.getString("version"));
    }

    public Logger getLogger() {
        return Logger.getLogger(PLUGIN_YML.getString("name"));
    }
}
