/*
 * Stand-in for the Bukkit API's static server access, working on the stand-in Server's state.
 * Broadcasts print as plain lines on standard output.
 */
package org.bukkit;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        // Unlike Bukkit, which sends a broadcast to each online player and the console, no Player
        // gets it here, so one unprefixed line prints.
        System.out.println(message);
    }

    public static Player[] getOnlinePlayers() {
        return server.online.values().toArray(new Player[0]);
    }

    public static Player getPlayerExact(String name) {
        return server.online.get(name.toLowerCase());
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        return player != null ? player : new OfflinePlayer(name);
    }

    public static Set<OfflinePlayer> getWhitelistedPlayers() {
        Set<OfflinePlayer> players = new LinkedHashSet<>();
        for (String name : server.whitelist) {
            players.add(getOfflinePlayer(name));
        }
        return players;
    }

    public static void reloadWhitelist() {
        server.whitelist.clear();
        server.whitelist.addAll(Server.names("white-list.txt"));
    }

    public static void setWhitelist(boolean value) {
        server.change("server.properties", server.properties, "white-list=true", value);
    }
}
