/*
 * Clears the chat of the player who runs it by sending a block of blank lines, then confirms with
 * a colored message from messages.yml. It works only when the PrivateChatClear toggle in
 * config.yml is true and the player holds the permission; the console is turned away.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PrivateClearChatCommand implements CommandExecutor {
	
	/**
	 * Both files are read once, when this executor is built, so later edits to messages.yml or
	 * config.yml are not seen by this instance.
	 */
	File f = new File("plugins/ServerMessagesPlus/", "messages.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	File configFile = new File("plugins/ServerMessagesPlus/", "config.yml");
    FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With the toggle false the command sends nothing at all and still returns true.
		if(config.getBoolean("ServerMessages+.Use.Commands.PrivateChatClear")) {
		if(sender instanceof Player) {
			if(sender.hasPermission("ServerMessages+.PrivateClearChat")) {
			// i runs from 0 to 120 inclusive, so 121 empty lines push older chat out of view
			// before the confirmation arrives.
			for (int i =0; i<=120; i++) {
				sender.sendMessage("");
			}
			String pcc = cfg.getString("ServerMessages+.Messages.ChatClear.Private.By_Himself");
			sender.sendMessage(TranslateAlternateColors.colMsg(pcc));
			} else {
				sender.sendMessage(TranslateAlternateColors.colMsg(cfg.getString("ServerMessages+.Messages.No_Permissions")));
			}
			} else System.out.println("The Console should not clear the Chat.");
		}
		return true;
	}
}
