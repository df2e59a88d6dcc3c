/*
 * Sets a custom quit message when the Use.Listener.Quit flag in config.yml is true, taking the
 * Quit_Message template from messages.yml. Both files are loaded once, when the listener is
 * constructed.
 */
package eu.Sybetra.ServerMessagesPlus.Listener;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener{
	File f = new File("plugins/ServerMessagesPlus/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	File messagesFile = new File("plugins/ServerMessagesPlus/", "messages.yml");
	FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(messagesFile);

	@EventHandler
	private void onQuit(PlayerQuitEvent e) {
		if (cfg.getBoolean("ServerMessages+.Use.Listener.Quit")) {
			Player p = e.getPlayer();
			// With Send_Quit_to_all true the text becomes the broadcast quit line; otherwise the
			// quit line is emptied and only the leaving player gets it, with %PLAYER% as display
			// name.
			if (this.cfg.getBoolean("ServerMessages+.Options.Listener.Send_Quit_to_all")) {
				e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', this.messagesCfg.getString("ServerMessages+.Messages.Listener.Quit_Message").replace("%PLAYER%", p.getDisplayName())));
			} else {
				e.setQuitMessage("");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.messagesCfg.getString("ServerMessages+.Messages.Listener.Quit_Message").replace("%PLAYER%", p.getDisplayName())));
			}
		}
	}
}
