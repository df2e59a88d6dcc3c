/*
 * Sets a custom join message for returning players, keyed on hasPlayedBefore being true, so it and
 * the first-join listener act on opposite cases. Settings come from config.yml and the template
 * from messages.yml, each loaded once at construction.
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

public class PlayerJoinListener implements Listener{
	File f = new File("plugins/ServerMessagesPlus/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	File messagesFile = new File("plugins/ServerMessagesPlus/", "messages.yml");
	FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(messagesFile);

	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		if (cfg.getBoolean("ServerMessages+.Use.Listener.Join")) {
			Player p = e.getPlayer();
			if (p.hasPlayedBefore()) {
			    // When broadcasting is off, the join line is emptied and the text goes only to the
			    // joining player; %PLAYER% takes the display name.
			    if (this.cfg.getBoolean("ServerMessages+.Options.Listener.Send_Join_to_all")) {
				    e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', this.messagesCfg.getString("ServerMessages+.Messages.Listener.Join_Message").replace("%PLAYER%", p.getDisplayName())));
				}else{
					e.setJoinMessage("");
	                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.messagesCfg.getString("ServerMessages+.Messages.Listener.Join_Message").replace("%PLAYER%", p.getDisplayName())));
				}
			}
			
		}
	}
}
