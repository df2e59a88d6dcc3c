/*
 * Replaces the join message of a player who has never played on the server, when enabled in
 * config.yml, with a template from messages.yml. Both files are loaded once, when the listener is
 * constructed, so later edits are not picked up.
 */
package eu.Sybetra.ServerMessagesPlus.Listener;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstPlayerJoinListener implements Listener{
	File f = new File("plugins/ServerMessagesPlus/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

	File messagesFile = new File("plugins/ServerMessagesPlus/", "messages.yml");
	FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(messagesFile);

	@EventHandler
	private void onFirstJoin(PlayerJoinEvent e) {
		if (cfg.getBoolean("ServerMessages+.Use.Listener.FirstJoin")) {
			Player p = e.getPlayer();
			// %PLAYER% is filled with the account name, and & colour codes are converted, before
			// the first-join check.
			String msg = ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.Listener.FirstJoin_Message").replace("%PLAYER%", p.getName()));
			if (!p.hasPlayedBefore()) {
				if (cfg.getBoolean("ServerMessages+.Options.Listener.Send_FirstJoin_to_all")) {
					e.setJoinMessage(msg);
				} else {
					e.setJoinMessage("");
					p.sendMessage(msg);
				}
			}
		}
	}
}
