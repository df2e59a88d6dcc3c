/*
 * Handles /Chatclear: if enabled in config.yml, it broadcasts 121 empty lines to push old chat out
 * of view, then broadcasts a colour-translated notice from messages.yml naming who cleared it.
 * Non-player senders skip the permission check; players need the ChatClear permission or only get
 * the no-permission text.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor
{
    // Load Config
    File f = new File("plugins/ServerMessagesPlus/", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

    // Load Messages
    File messagesFile = new File("plugins/ServerMessagesPlus/", "messages.yml");
    FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(messagesFile);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(cfg.getBoolean("ServerMessages+.Use.Commands.ChatClear"))
        {
            // Console and other non-player senders take this branch and are named CONSOLE in the
            // notice.
            if(!(sender instanceof Player))
            {
                // i runs from 0 to 120 inclusive, so 121 blank lines are sent.
                for(int i = 0; i <= 120; i++)
                {
                    Bukkit.broadcastMessage("");
                }
                // %PLAYER% in the template is replaced before the colour codes are translated.
                String message = messagesCfg.getString("ServerMessages+.Messages.ChatClear.Global.By_CONSOLE").replace("%PLAYER%", "CONSOLE");
                Bukkit.broadcastMessage(TranslateAlternateColors.colMsg(message));
                return true;
            }

            Player p = (Player) sender;
            if(p.hasPermission("ServerMessages+.ChatClear"))
            {
                for(int i = 0; i <= 120; i++)
                {
                    Bukkit.broadcastMessage("");
                }
                // Here %PLAYER% becomes the player's name; e.g. template "&7Chat cleared by
                // %PLAYER%" from Player1 yields "§7Chat cleared by Player1".
                String message = messagesCfg.getString("ServerMessages+.Messages.ChatClear.Global.By_Player").replace("%PLAYER%", p.getName());
                Bukkit.broadcastMessage(TranslateAlternateColors.colMsg(message));
            }
            else
            {
                p.sendMessage(TranslateAlternateColors.colMsg(messagesCfg.getString("ServerMessages+.Messages.No_Permissions")));
            }
        }

        return true;
    }

}
