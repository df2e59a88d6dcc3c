/*
 * Bukkit plugin entry point: on enable it runs the three Configuration creation steps, registers
 * three player listeners, binds ten command names to their executors and starts Metrics, in that
 * order, before printing two log lines. Each command executor reads its YAML files from
 * plugins/ServerMessagesPlus when it is constructed, so the files are created before registration,
 * even on the first start. Disabling only prints log lines.
 */
package eu.Sybetra.ServerMessagesPlus;

import eu.Sybetra.ServerMessagesPlus.Commands.AnnounceCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.ClearChatCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.DeOPCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.GamemodeCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.NewsCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.OPCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.PrivateClearChatCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.SayCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.ServerMessagesPlusCommand;
import eu.Sybetra.ServerMessagesPlus.Commands.WhitelistCommand;
import eu.Sybetra.ServerMessagesPlus.Configuration.Configuration;
import eu.Sybetra.ServerMessagesPlus.Listener.FirstPlayerJoinListener;
import eu.Sybetra.ServerMessagesPlus.Listener.PlayerJoinListener;
import eu.Sybetra.ServerMessagesPlus.Listener.PlayerQuitListener;

import java.io.IOException;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMessagesPlus extends JavaPlugin
{
    // Plugin-Version
    public static String ver = "1.4";

    @Override
    public void onEnable()
    {
        loadConfigurations();
        registerEvents();
        registerCommands();
        setupMetrics();

        System.out.println("[ServerMessages+] Plugin v" + ver + " successful enabled.");
        System.out.println("[ServerMessages+] ServerMessages+ developed by ExampleAuthor.");
    }

    @Override
    public void onDisable()
    {
        System.out.println("[ServerMessages+] Plugin v" + ver + " successful disabled.");
        System.out.println("[ServerMessages+] ServerMessages+ developed by ExampleAuthor.");
    }

    private void registerEvents()
    {
        // Each listener is a fresh instance registered against this plugin, so the server drops
        // its handlers when the plugin is disabled.
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new PlayerQuitListener(), this);
        pm.registerEvents(new FirstPlayerJoinListener(), this);
    }

    private void registerCommands()
    {
        // Every name here must be declared as a command in plugin.yml, because getCommand returns
        // null otherwise and setExecutor would then throw, aborting onEnable.
        this.getCommand("say").setExecutor(new SayCommand());
        this.getCommand("whitelist").setExecutor(new WhitelistCommand());
        this.getCommand("announce").setExecutor(new AnnounceCommand());
        this.getCommand("gamemode").setExecutor(new GamemodeCommand());
        this.getCommand("news").setExecutor(new NewsCommand());
        this.getCommand("op").setExecutor(new OPCommand());
        this.getCommand("deop").setExecutor(new DeOPCommand());
        this.getCommand("Chatclear").setExecutor(new ClearChatCommand());
        this.getCommand("PrivateChatClear").setExecutor(new PrivateClearChatCommand());
        this.getCommand("ServerMessagesPlus").setExecutor(new ServerMessagesPlusCommand());
    }

    private void loadConfigurations()
    {
        Configuration.createConfiguration();
        Configuration.createMessages();
        Configuration.createNews();
    }

    private void setupMetrics()
    {
        // Metrics construction or start may throw IOException; catching it lets onEnable go on
        // even when metrics cannot start.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
        }
    }
}
