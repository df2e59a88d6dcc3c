/*
 * Broadcasts the command arguments to every player, led by a colored prefix taken from
 * messages.yml. Each call rereads messages.yml and config.yml, checks the Say toggle and the
 * permission, then builds the broadcast line.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SayCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Messages
		File f = new File("plugins/ServerMessagesPlus/", "messages.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		File configFile = new File("plugins/ServerMessagesPlus/", "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        
		// The prefix is read and colored before the toggle and permission checks, so it is looked
		// up even when the command is refused.
		String prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.Prefix.Say"));
        if (config.getBoolean("ServerMessages+.Use.Commands.Say")) {
		if(sender.hasPermission("ServerMessagesPlus.Say")) {
			if(args.length != 0) {
			StringBuilder msg = new StringBuilder();
			msg.append(prefix + " ");
			
			// The words are joined with single spaces after the prefix; for example, prefix
			// [Server] with args hello and world gives "[Server] hello world".
			if (args.length > 0) {
			    msg.append(args[0]);                
			    for(int i=1;i<args.length;i++) {
			        msg.append(" ").append(args[i]);
			    }
			} else sender.sendMessage("§7Please use §6/say <message>");
			Bukkit.broadcastMessage(msg.toString());
			} else sender.sendMessage("§7Please use §6/say <message>");
		} else {
			sender.sendMessage(
			TranslateAlternateColors.colMsg(cfg.getString("ServerMessages+.Messages.No_Permissions")));
		   }
		}
		return true;
	}
	  
}
