/*
 * Handles the server whitelist: it reloads it, switches it on or off, lists the names on it, and
 * adds or removes players by name. Each call rereads both files, then checks the Whitelist toggle
 * in config.yml. It dispatches on the argument count and then on the first word. Each action
 * requires its own permission node or the shared Whitelist.* node. A refusal sends the
 * No_Permissions text from messages.yml, with & color codes translated.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class WhitelistCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Messages File
		File msgf = new File("plugins/ServerMessagesPlus/", "messages.yml");
		// Both files are loaded on every call, so edits to them take effect on the next command.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(msgf);
		File configFile = new File("plugins/ServerMessagesPlus/", "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // When this toggle is false, no branch runs, nothing is sent, and the method still returns
        // true.
        if (config.getBoolean("ServerMessages+.Use.Commands.Whitelist")) {
		// One argument picks reload, on, off or list, matched ignoring case; any other single word
		// matches no branch and gets no reply.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.Reload") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.reloadWhitelist();
					sender.sendMessage("§awhite-list reloaded");
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			} else if (args[0].equalsIgnoreCase("on")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.On") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.setWhitelist(true);
					sender.sendMessage("§7Turned §6on §7the white-list");
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			} else if (args[0].equalsIgnoreCase("off")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.Off") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.setWhitelist(false);
					sender.sendMessage("§7Turned §6off §7the white-list");
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			} else if (args[0].equalsIgnoreCase("list")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.List") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					// The separator is added only once a name is already present, so it falls
					// between names; for A and B the list reads "A§7,§6 B", and an empty whitelist
					// gives just the header.
					StringBuilder result = new StringBuilder();
					for (OfflinePlayer player : Bukkit.getWhitelistedPlayers()) {
						if (result.length() > 0)
							result.append("§7,§6 ");
						result.append(player.getName());
					}
					sender.sendMessage("§aWhite-listed Players:§6 " + result.toString());
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("add")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.Add") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					// The player is looked up by name through getOfflinePlayer, so the player need
					// not be online to be added or removed.
					Bukkit.getOfflinePlayer(args[1]).setWhitelisted(true);
					sender.sendMessage("§7Added §6" + args[1] + "§7 to white-list");
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			} else if (args[0].equalsIgnoreCase("remove")) {
				if (sender.hasPermission("ServerMessages+.Command.Whitelist.Remove") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.getOfflinePlayer(args[1]).setWhitelisted(false);
					sender.sendMessage("§7Removed §6" + args[1] + "§7 from white-list");
				} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						cfg.getString("ServerMessages+.Messages.No_Permissions")));
			} else
				sender.sendMessage("§7 Please use §6/whitelist <add/remove> <name>");
		} else
			sender.sendMessage("§7 Please use §6/whitelist <on/off/reload/list>");
		}
		return true;
	}

}
