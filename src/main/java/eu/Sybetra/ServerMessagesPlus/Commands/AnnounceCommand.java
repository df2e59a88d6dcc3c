/*
 * Handles /announce: when enabled in config.yml and the sender holds the announce permission, it
 * joins all arguments with single spaces, puts the colour-translated prefix from messages.yml in
 * front and broadcasts the result to the whole server.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AnnounceCommand implements CommandExecutor
{
    /**
     * Both YAML files are read once, when this executor is constructed; edits made afterwards are
     * not seen by this instance.
     */
    String path = "plugins/ServerMessagesPlus";

    // Load Config
    File cfgf = new File(path, "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(cfgf);

    // Load Messages
    File msgf = new File(path, "messages.yml");
    FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(msgf);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // getBoolean gives false when the key is absent, so a missing switch makes the command do
        // nothing and return silently.
        if(cfg.getBoolean("ServerMessages+.Use.Commands.Announce"))
        {
            if(sender.hasPermission("ServerMessages+.Command.Announce"))
            {
                if(args.length != 0)
                {
                    StringBuilder sb = new StringBuilder();
                    // The prefix is followed by one space before the text; e.g. prefix "&c[Info]"
                    // with args ["Hi","all"] broadcasts "§c[Info] Hi all".
                    sb.append(ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.Prefix.Announce") + " "));

                    if(args.length > 0)
                    {
                        sb.append(args[0]);
                        for (int i = 1; i < args.length; i++) {
                            sb.append(" ").append(args[i]);
                        }
                    }
                    Bukkit.broadcastMessage(sb.toString());
                }
                else
                {
                    sender.sendMessage("§7Please use §6/announce <message>");
                }
            }
            else
            {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.No_Permissions")));
            }
        }

        // Returning true on every path keeps Bukkit from printing the plugin.yml usage text.
        return true;
    }
}
