/*
 * Handles /op: with the sender holding the OP permission and a config.yml switch on, it takes
 * exactly one argument and grants operator status either to every online non-operator (argument
 * "all") or to the named player, online or not, then notifies the target if online and the sender.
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

public class OPCommand implements CommandExecutor
{
    // Load Configuration
    File configFile = new File("plugins/ServerMessagesPlus/", "config.yml");
    FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    // Load Messages
    File f = new File("plugins/ServerMessagesPlus/", "messages.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // getBoolean is false for a missing key, in which case the command silently does nothing.
        if(config.getBoolean("ServerMessages+.Use.Commands.Op"))
        {
            if(sender.hasPermission("ServerMessages+.OP"))
            {
                // Exactly one argument is accepted; anything else prints the usage line.
                if(args.length != 1)
                {
                    sender.sendMessage("§cPlease use /op <player | all>");
                    return true;
                }

                if(args[0].equalsIgnoreCase("all"))
                {
                    for(Player p : Bukkit.getOnlinePlayers())
                    {
                        // Players who are already operators are skipped and get no message; e.g.
                        // with three online of whom one is op, two are promoted.
                        if(!p.isOp())
                        {
                            p.setOp(true);
                            p.sendMessage("§7You are now §6Operator§7.");
                        }
                    }
                    sender.sendMessage("§6Opped §7all Players on the Server.");
                    return true;
                }

                OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);
                // Operator status is set before the online check, so an offline player is promoted
                // too.
                p.setOp(true);

                if(p.isOnline())
                {
                    p.getPlayer().sendMessage("§7You become §6Operator §7by §6" + sender.getName() + "§7.");
                }
                // The confirmation uses the resolved player's name, while the target's own message
                // names the sender.
                sender.sendMessage("§7You have §6Opped §a" + p.getName() + "§7.");
            }
            else
            {
                sender.sendMessage(TranslateAlternateColors.colMsg(cfg.getString("ServerMessages+.Messages.No_Permissions")));
            }
        }

        return true;
    }
}
