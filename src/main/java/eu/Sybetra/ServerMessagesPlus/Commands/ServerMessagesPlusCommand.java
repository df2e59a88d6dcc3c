/*
 * Gives players in game the plugin's version and a help list of its commands, choosing by argument
 * count. The console gets only a line on standard output.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import eu.Sybetra.ServerMessagesPlus.ServerMessagesPlus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerMessagesPlusCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// With no arguments the reply is the version from ServerMessagesPlus.ver plus a hint
			// to use the help subcommand.
			if(args.length == 0) {
		      player.sendMessage("§6[§aServerMessages+§6] §7Plugin §6v" + ServerMessagesPlus.ver + "§7.");
		      player.sendMessage("§6[§aServerMessages+§6] §7Use §6/servermessagesplus help §7 for help.");
			} else if(args.length == 1) {
			  player.sendMessage("§7----------[ §6ServerMessagesPlus §7]----------"); 
			  player.sendMessage(" ");
			  player.sendMessage("§6/Announce <msg> §7- Annoucne a message.");
			  player.sendMessage("§6/ClearChat §7- Clear the Global Chat.");
			  player.sendMessage("§6/deOP <Player | all>§7 - DeOp a Player");
			  player.sendMessage("§6/gamemode <mode> [Player | all] §7- Gamemode");
			  player.sendMessage("§6/news §7- Shows the news.");
			  player.sendMessage("§6/op <Player | all> §7- Op a Player");
			  player.sendMessage("§6/PCC §7- Clears your own Chat");
			  player.sendMessage("§6/say <msg> §7- Say Message");
			  player.sendMessage("§6/Whitelist §7- Whitelist Command");
			} else player.sendMessage("§cPlease use /servermessagesplus [help]");
		} else {
			// This goes to the process's standard output, not back to the sender.
			System.out.println("Please use this Command with an Ingame Account.");
		}

		// Returning true in every case keeps Bukkit from printing the command's registered usage
		// text.
		return true;
	}
	  
}
