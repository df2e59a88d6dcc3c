/*
 * Handles /deop: when enabled in config.yml and the sender has the DeOP permission, it takes
 * exactly one argument and removes operator status either from every online operator (argument
 * "all") or from the named player, telling affected online players and the sender.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DeOPCommand implements CommandExecutor
{
    // Load Messages
    File f = new File("plugins/ServerMessagesPlus/", "messages.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

    // Load Configuration
    File configFile = new File("plugins/ServerMessagesPlus/", "config.yml");
    FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(config.getBoolean("ServerMessages+.Use.Commands.DeOp"))
        {
            if(sender.hasPermission("ServerMessages+.DeOP"))
            {
                // Exactly one argument is accepted; zero, two or more only print the usage line.
                if(args.length != 1)
                {
                    sender.sendMessage("§cPlease use /deop <Player | all>");
                    return true;
                }
                // The offline-player lookup runs before the "all" check, so it happens even for
                // "all", but its result is used only for a single named target.
                OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);

                if(args[0].equalsIgnoreCase("all"))
                {
                    for(Player onlinep : Bukkit.getOnlinePlayers()) {
                        // Only current operators are demoted and told; other online players are
                        // left unchanged.
                        if(onlinep.isOp())
                        {
                            onlinep.setOp(false);
                            onlinep.sendMessage("§7You are no longer §6Operator§7.");
                        }
                    }
                    sender.sendMessage("§7You §6De-opped §7all Players on the Server.");
                    return true;
                }

                // The target is told only if online; the sender's confirmation echoes the argument
                // as typed rather than a resolved name.
                if(p.isOnline())
                {
                    p.getPlayer().sendMessage("§7You are no longer §6Operator§7.");
                }
                sender.sendMessage("§7You have §6De-opped §a" + args[0] + "§7.");
                p.setOp(false);
            }
            else
            {
                sender.sendMessage(TranslateAlternateColors.colMsg(cfg.getString("ServerMessages+.Messages.No_Permissions")));
            }
        }

        return true;
    }
}
