/*
 * Handles /news: when the News switch in config.yml is on and the sender holds the News
 * permission, it may first send an indented date and/or time header built from JavaData and
 * JavaTime, depending on two more switches, then hands the sender to FileScanner to output
 * news.yml from the plugin folder.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.utils.FileScanner;
import eu.Sybetra.ServerMessagesPlus.utils.JavaData;
import eu.Sybetra.ServerMessagesPlus.utils.JavaTime;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class NewsCommand implements CommandExecutor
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
        if(config.getBoolean("ServerMessages+.Use.Commands.News"))
        {
            if(sender.hasPermission("ServerMessages+.News"))
            {
                // The Date and Time switches give four cases: both gives "date | time", then date
                // only, time only, or neither, which sends no header and no spacer line.
                if(config.getBoolean("ServerMessages+.Use.News.Date"))
                {
                    if(config.getBoolean("ServerMessages+.Use.News.Time"))
                    {
                        // The leading spaces indent the header; a single-space line follows as a
                        // spacer before the news text.
                        sender.sendMessage("§6           " + JavaData.getDate() + "§7 | §6" + JavaTime.getTime());
                        sender.sendMessage(" ");
                    }
                    else
                    {
                        sender.sendMessage("§6           " + JavaData.getDate());
                        sender.sendMessage(" ");
                    }
                }
                else if(config.getBoolean("ServerMessages+.Use.News.Time"))
                {
                    sender.sendMessage("§6           " + JavaTime.getTime());
                    sender.sendMessage(" ");
                }

                FileScanner.scanFile("news.yml", sender, "plugins/ServerMessagesPlus");
            }
            else
            {
                // The no-permission text is sent exactly as stored in messages.yml.
                sender.sendMessage(cfg.getString("ServerMessages+.Messages.No_Permissions"));
            }
        }

        return true;
    }
}
