/*
 * Writes the default contents of config.yml and messages.yml. Each method puts a header carrying
 * the plugin version on the configuration it is given. It registers default values, marks defaults
 * and header for copying, and saves to the given file. The command classes read back these same
 * key paths: the Use.Commands booleans switch commands on or off, and the Messages strings hold
 * the texts they send.
 */
package eu.Sybetra.ServerMessagesPlus.Configuration;

import eu.Sybetra.ServerMessagesPlus.ServerMessagesPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationValues {
	public static void configurationValues(FileConfiguration cfg, File f) {
		// Keys are built by appending to these prefixes, so they must match the full paths the
		// commands read, such as ServerMessages+.Use.Commands.Say in SayCommand.
		String useCommandsPath = "ServerMessages+.Use.Commands.";
		String useListenerPath = "ServerMessages+.Use.Listener.";
		cfg.options().header("ServerMessages+ v" + ServerMessagesPlus.ver + " | Configuration | Developed by Kelvoran \n");
		// Commands
		cfg.addDefault(useCommandsPath + "Op", true);
		cfg.addDefault(useCommandsPath + "DeOp", true);
		cfg.addDefault(useCommandsPath + "Gamemode", true);
		cfg.addDefault(useCommandsPath + "Whitelist", true);
		cfg.addDefault(useCommandsPath + "Say", true);
		cfg.addDefault(useCommandsPath + "Announce", true);
		cfg.addDefault(useCommandsPath + "PrivateChatClear", true);
		cfg.addDefault(useCommandsPath + "ChatClear", true);
		cfg.addDefault(useCommandsPath + "News", true);
		//Listener
		cfg.addDefault(useListenerPath + "FirstJoin", true);
		cfg.addDefault(useListenerPath + "Join", true);
		cfg.addDefault(useListenerPath + "Quit", true);
		//Time_Date
		cfg.addDefault("ServerMessages+.Use.News.Date", true);
		cfg.addDefault("ServerMessages+.Use.News.Time", false);
		cfg.addDefault("ServerMessages+.Use.News.Lines", true);
		//Options
		cfg.addDefault("ServerMessages+.Options.Listener.Send_FirstJoin_to_all", true);
		cfg.addDefault("ServerMessages+.Options.Listener.Send_Join_to_all", true);
		cfg.addDefault("ServerMessages+.Options.Listener.Send_Quit_to_all", true);
		
		// Without copyDefaults the addDefault values would stay defaults only and save would not
		// write them, leaving a file with just the header.
		cfg.options().copyDefaults(true);
		// copyHeader makes save write the header set above at the top of the file.
		cfg.options().copyHeader(true);

		try {
			cfg.save(f);
		} catch (IOException e) {
			// A failed save is only printed; the caller carries on and the file may not exist
			// afterwards.
			e.printStackTrace();
		}
	}

	public static void messagesValues(FileConfiguration cfg, File f) {
		// Message values use & color codes, which the command classes translate before sending;
		// the header tells users that %PLAYER% stands for the player's name.
		String Path = "ServerMessages+.Messages.";
		cfg.options().header("ServerMessages+ v" + ServerMessagesPlus.ver
				+ " | Messages Configuration | Developed by Kelvoran\n" + "\nUse &<Colorcode>"
				+ " to color the message | Use %PLAYER% for the Playername\n");

		// This key is the denial text sent by the Say, PrivateClearChat and Whitelist commands.
		cfg.addDefault(Path + "No_Permissions", "&cYou dont have enough Permissions to use this Command.");
		cfg.addDefault(Path + "Listener.FirstJoin_Message", "&6Welcome to the Server %PLAYER%");
		cfg.addDefault(Path + "Listener.Join_Message", "&6Welcome back %PLAYER%");
		cfg.addDefault(Path + "Listener.Quit_Message", "Bye, Bye, %PLAYER%");
		cfg.addDefault(Path + "Prefix.Say", "&6[&aServer&6]&7");
		cfg.addDefault(Path + "Prefix.Announce", "&7[&cAnnounce&7]&7");
		cfg.addDefault(Path + "ChatClear.Global.By_Player", "&7The Chat was Cleared by &6%PLAYER%&7.");
		cfg.addDefault(Path + "ChatClear.Global.By_CONSOLE", "&7The Chat was Clwared by &6CONSOLE&7.");
		cfg.addDefault(Path + "ChatClear.Private.By_Himself", "&7You have cleared &6your&7 Chat.");

		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);

		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
