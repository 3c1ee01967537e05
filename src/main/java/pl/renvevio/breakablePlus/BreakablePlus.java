/*
 * Plug-in entry point: enabling it saves the default config if needed, makes one object both
 * executor and tab completer of the breakableplus command, and registers the break, place and join
 * listeners. It then fetches the newest release number once from the configured update URL. The
 * result stays in latestVersion for getLatestVersion, next to getCurrentVersion from the plug-in
 * description.
 */
package pl.renvevio.breakablePlus;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import pl.renvevio.breakablePlus.command.BreakablePlusCommand;
import pl.renvevio.breakablePlus.listener.BlockBreakListener;
import pl.renvevio.breakablePlus.listener.BlockPlaceListener;
import pl.renvevio.breakablePlus.listener.PlayerJoinListener;

public class BreakablePlus extends JavaPlugin {
    private String latestVersion;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        BreakablePlusCommand command = new BreakablePlusCommand(this);
        getCommand("breakableplus").setExecutor(command);
        getCommand("breakableplus").setTabCompleter(command);
        Bukkit.getPluginManager().registerEvents(new BlockBreakListener(this), this);
        Bukkit.getPluginManager().registerEvents(new BlockPlaceListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        try {
            URLConnection connection = new URL(getConfig().getString("configuration.updateUrl")).openConnection();
            // The 5000 ms connect and read timeouts stop an unreachable or silent host from
            // holding up enabling for long.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream stream = connection.getInputStream()) {
                // newest first; JSON reads as YAML
                List<Map<String, String>> versions = new Yaml().load(stream);
                // Takes version_number from the first list entry. An empty list or non-list body
                // throws and lands in the catch below.
                latestVersion = versions.get(0).get("version_number");
            }
        } catch (Exception exception) {
            getLogger().warning("Update check failed: " + exception);
            // Falling back to the running version makes both getters return the same string after
            // any failure.
            latestVersion = getCurrentVersion();
        }
    }

    public String getCurrentVersion() {
        return getDescription().getVersion();
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
