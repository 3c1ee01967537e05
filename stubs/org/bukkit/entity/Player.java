// Stand-in for Paper's Player.
package org.bukkit.entity;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements Audience {
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, boolean op) {
        super(name);
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Prints the MiniMessage markup, where Paper sends the rendered component.
     */
    @Override
    public void sendMessage(Component message) {
        sendMessage(MiniMessage.miniMessage().serialize(message));
    }
}
