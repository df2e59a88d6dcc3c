/*
 * Stand-in for the Bukkit API's online player: what it is sent prints as "[to NAME] text", and
 * an operator holds every permission, anyone else none.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name) {
        super(name);
    }

    public String getDisplayName() {
        return getName();
    }

    public void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return isOp();
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }
}
