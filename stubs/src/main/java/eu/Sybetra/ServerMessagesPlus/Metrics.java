/*
 * Stand-in for the plug-in statistics client, which reports to an outside stats server that can't
 * be had here: it is made for the plug-in and started, and sends nothing.
 */
package eu.Sybetra.ServerMessagesPlus;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin) throws IOException {
    }

    public void start() throws IOException {
    }
}
