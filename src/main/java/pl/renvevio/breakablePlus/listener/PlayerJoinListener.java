/*
 * On join, tells operators when the plugin's latest known version is newer than the running one.
 * It sends a notice and a clickable link to the project page for that version, framed by two blank
 * lines. Versions are compared as integers with their dots removed.
 */
package pl.renvevio.breakablePlus.listener;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import pl.renvevio.breakablePlus.BreakablePlus;

public class PlayerJoinListener implements Listener {
    private final BreakablePlus plugin;
    public PlayerJoinListener(BreakablePlus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!player.isOp()) return;

        int currentVersion = splitVersionString(plugin.getCurrentVersion());
        int latestVersion = splitVersionString(plugin.getLatestVersion());
        // A latest version that is equal or older sends nothing; for example, current "1.2.3" and
        // latest "1.2.4" become 123 and 124, so the notice is shown.
        if (latestVersion <= currentVersion) return;

        MiniMessage miniMessage = MiniMessage.miniMessage();
        Component message = miniMessage.deserialize("<#3838e3>[<#6877fe>Breakable+<#3838e3>] <#bec7d2>New version of Breakable+ is now available!");
        Component clickableMessage = miniMessage.deserialize("<click:open_url:'https://modrinth.com/plugin/breakable+/version/" + plugin.getLatestVersion() + "'><color:#d9e3f0>(click on me to open project page!)</color></click>");

        player.sendMessage(Component.empty());
        player.sendMessage(message);
        player.sendMessage(clickableMessage);
        player.sendMessage(Component.empty());
    }

    /**
     * Strips every dot and parses the rest as a decimal number, so "1.0.5" gives 105; any
     * character left that is not a digit makes parseInt throw NumberFormatException.
     */
    public static int splitVersionString(String versionString) {
        // The dot is escaped because replaceAll takes a regex, where a bare dot would match every
        // character.
        String cleanedVersionString = versionString.replaceAll("\\.", "");
        return Integer.parseInt(cleanedVersionString);
    }
}
