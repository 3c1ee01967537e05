/*
 * Handles the /breakableplus command and its tab completion, for players only. The help and reload
 * subcommands take one argument. The give subcommand takes four: a target name, a material name
 * and an amount. The amount must be numeric and within 1 to 10000 before createPickaxe builds a
 * stack carrying the boolean NBT key breakableplus, the flag BlockBreakListener looks for on the
 * held tool. The plugin reference is used to reload its configuration.
 */
package pl.renvevio.breakablePlus.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pl.renvevio.breakablePlus.BreakablePlus;
import pl.renvevio.breakablePlus.api.NBT;
import pl.renvevio.breakablePlus.util.ColorUtil;
import pl.renvevio.breakablePlus.util.IsNumericalUtil;

public class BreakablePlusCommand implements CommandExecutor, TabCompleter {
    private final BreakablePlus plugin;
    public BreakablePlusCommand(BreakablePlus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Skips any command this executor is bound to under another name; the name comparison
        // ignores case.
        if (!command.getName().equalsIgnoreCase("breakableplus")) return false;
        // Console and command blocks are refused even for help, since this check runs before any
        // subcommand is parsed.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24You must be a player to execute this command!"));
            return false;
        }

        if (args.length < 1) {
            commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24No arguments found! For help type: /breakableplus help"));
            return false;
        }

        // Dispatch goes by argument count first: one word selects help or reload, exactly four
        // must be give, and any other count, such as two or three, falls to the error message.
        switch (args.length) {
            case 1:
                // Subcommand names match case-sensitively here, so "Help" reaches the default
                // branch.
                switch (args[0]) {
                    case "help":
                        commandSender.sendMessage(" ");
                        commandSender.sendMessage(ColorUtil.hexColor("#6877feBreakable+ help page:"));
                        commandSender.sendMessage(ColorUtil.hexColor("#bec7d2/breakableplus give <Player> <PickaxeType> <amount> - give specified player a pickaxe that will drop even spawner if used to break block."));
                        commandSender.sendMessage(ColorUtil.hexColor("#bec7d2/breakableplus help - get help"));
                        commandSender.sendMessage(" ");
                        break;
                    case "reload":
                        commandSender.sendMessage(" ");
                        commandSender.sendMessage(ColorUtil.hexColor("#6877feBreakable+ reloading..."));
                        // BlockBreakListener reads the config on each break, so a reloaded
                        // spawnerTypeSaving value applies from the next block broken.
                        plugin.reloadConfig();
                        commandSender.sendMessage(ColorUtil.hexColor("#6877feBreakable+ reloaded!"));
                        commandSender.sendMessage(" ");
                        break;
                    default:
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Argument not found, check \"/breakableplus help\" for help"));
                }
                break;
            case 4:
                if (args[0].equals("give")) {
                    // getPlayerExact needs the full name of an online player; a partial or offline
                    // name gives null.
                    Player target = Bukkit.getPlayerExact(args[1]);
                    // Upper-casing lets "diamond_pickaxe" match the Material constant
                    // DIAMOND_PICKAXE.
                    String pickaxeType = args[2].toUpperCase();
                    if (target == null) {
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Specified player has not been found!"));
                        break;
                    }

                    // Checked before parsing so that text like "abc" gives a message rather than a
                    // NumberFormatException from parseInt.
                    if (!IsNumericalUtil.isNumerical(args[3])) {
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Invalid amount!"));
                        break;
                    }
                    int amount = Integer.parseInt(args[3]);
                    // Bounds are inclusive: 1 and 10000 pass, while 0 and 10001 are rejected.
                    if (amount < 1 || amount > 10000) {
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Invalid amount!"));
                        break;
                    }

                    // An unknown material name makes createPickaxe throw IllegalArgumentException
                    // before anything reaches the inventory.
                    try {
                        target.getInventory().addItem(createPickaxe(pickaxeType, amount));
                    } catch (IllegalArgumentException exception) {
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Invalid pickaxe type!"));
                        break;
                    }

                    // Comparing names tells a self-give from giving to someone else; only the
                    // wording sent to the sender changes, and the target gets no message.
                    if (target.getName().equals(commandSender.getName()))
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #bec7d2You have received BreakablePlus Pickaxe"));
                    else
                        commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #bec7d2Player has received BreakablePlus Pickaxe"));
                    break;
                }
                commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Argument not found, check \"/breakableplus help\" for help"));
                break;
            default:
                commandSender.sendMessage(ColorUtil.hexColor("#3838e3[#6877feBreakable+#3838e3] #ff2f24Argument not found, check \"/breakableplus help\" for help"));

        }
        return false;
    }

    /**
     * Builds one stack of the named material with the given count and sets the boolean NBT key
     * breakableplus to true on it. Material.valueOf throws IllegalArgumentException for a name
     * that is no Material constant, which the caller reports as an invalid pickaxe type.
     */
    private ItemStack createPickaxe(String pickaxeType, Integer amount) {
        ItemStack pickaxe = new ItemStack(Material.valueOf(pickaxeType));
        ItemMeta pickaxeMeta = pickaxe.getItemMeta();
        pickaxe.setAmount(amount);
        pickaxe.setItemMeta(pickaxeMeta);
        NBT.modify(pickaxe, nbt -> {
            nbt.setBoolean("breakableplus", true);
        });
        return pickaxe;
    }


    /**
     * Suggestions depend on the argument position. First come the three subcommand names,
     * unfiltered. Then online player names and item materials ending in _PICKAXE, each filtered
     * case-insensitively by the typed prefix. Last come the amounts 1 through 8.
     */
    @Override
    public List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        List<String> preferredAmounts = new ArrayList<>();
        switch (args.length) {
            case 1:
                return List.of("help", "give", "reload");
            case 2:
                return Bukkit.getOnlinePlayers().stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(args[1].toLowerCase())).toList();
            case 3:
                // The result is copied into an ArrayList, giving a mutable list unlike the one
                // Stream.toList returns. For example, typing "dia" as the third word narrows it to
                // DIAMOND_PICKAXE.
                return new ArrayList<>(Arrays.stream(Material.values())
                        .filter(Material::isItem)
                        .map(Enum::name)
                        .filter(name -> name.toLowerCase().endsWith("_PICKAXE".toLowerCase()))
                        .filter(name -> name.toLowerCase().startsWith(args[2].toLowerCase()))
                        .toList());
            case 4:
                for (int i = 1; i < 9; i++)
                    preferredAmounts.add(String.valueOf(i));
                return preferredAmounts;
        }
        return List.of();
    }
}
