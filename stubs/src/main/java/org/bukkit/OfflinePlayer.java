/*
 * Stand-in for the Bukkit API's player known by name, online or not; its operator, whitelist and
 * played-before state live in the stand-in Server's files.
 */
package org.bukkit;

import org.bukkit.entity.Player;

public class OfflinePlayer {
    private final String name;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return Bukkit.getPlayerExact(name);
    }

    public boolean isOnline() {
        return getPlayer() != null;
    }

    public boolean isOp() {
        return Bukkit.server.ops.contains(name);
    }

    public void setOp(boolean value) {
        Bukkit.server.change("ops.txt", Bukkit.server.ops, name, value);
    }

    public void setWhitelisted(boolean value) {
        Bukkit.server.change("white-list.txt", Bukkit.server.whitelist, name, value);
    }

    public boolean hasPlayedBefore() {
        return Bukkit.server.played.contains(name);
    }
}
