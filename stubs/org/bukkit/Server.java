// Stand-in for the Paper server: a console that enables the plug-in and acts out typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this concrete class instead loads the plug-in named in
 * plugin.yml, enables it and turns typed lines into players, commands and block events.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        plugin = (JavaPlugin) Class.forName(JavaPlugin.PLUGIN_YML.getString("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Scanner(System.in).useDelimiter("\\R").forEachRemaining(new Server()::handle);
    }

    public void handle(String line) {
        try {
            String[] words = line.split(" ", -1);
            Player player = players.get(words[1]);
            Location location = new Location(world, 0, 64, 0);
            switch (words[0]) {
                case "join" -> {
                    players.put(words[1], player = new Player(words[1], line.endsWith(" op")));
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "cmd", "tab" -> {
                    CommandSender sender = words[1].equals("console") ? new CommandSender("console") : player;
                    Command command = plugin.getCommand(words[2]);
                    String[] args = Arrays.copyOfRange(words, 3, words.length);
                    if (words[0].equals("cmd")) command.executor.onCommand(sender, command, words[2], args);
                    else System.out.println(command.completer.onTabComplete(sender, command, words[2], args));
                }
                case "hold" -> player.getInventory().heldSlot = Integer.parseInt(words[2]);
                case "break" -> {
                    Material type = Material.valueOf(words[2]);
                    AtomicInteger exp = new AtomicInteger(type == Material.SPAWNER ? 29 : 0);
                    pluginManager.callEvent(new BlockBreakEvent(new Block(type, location, new AtomicReference<>(words.length > 3 ? EntityType.valueOf(words[3]) : null)), player, exp));
                    System.out.println("experience " + exp);
                }
                case "place" -> {
                    ItemStack item = player.getInventory().getItemInMainHand();
                    Block block = new Block(item.getType(), location, new AtomicReference<>());
                    pluginManager.callEvent(new BlockPlaceEvent(block, item));
                    System.out.println("placed " + block.getType() + (block.getState() instanceof CreatureSpawner spawner ? " " + spawner.getSpawnedType() : ""));
                }
                case "pickup" -> {
                    List<ItemStack> items = player.getInventory().items;
                    items.addAll(world.ground);
                    world.ground.clear();
                    for (int slot = 0; slot < items.size(); slot++)
                        System.out.println("slot " + slot + ": " + items.get(slot));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
