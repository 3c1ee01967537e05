// Stand-in for Paper's Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Player getPlayerExact(String name) {
        // Case-sensitive here; Bukkit's getPlayerExact ignores case.
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}
