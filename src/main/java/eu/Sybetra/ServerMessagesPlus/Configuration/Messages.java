/*
 * Creates messages.yml with the say and announce command prefixes and the no-permission text, only
 * when the file does not yet exist, in the same way Config creates config.yml.
 */
package eu.Sybetra.ServerMessagesPlus.Configuration;

import eu.Sybetra.ServerMessagesPlus.ServerMessagesPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	

	public static void Config(){
		File f = new File("plugins/ServerMessages+/", "messages.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		// An existing file is left untouched, so edited prefixes survive restarts.
		if(!f.exists()){
			cfg.options().header("ServerMessages+ v" + ServerMessagesPlus.ver + " | Messages Configuration | Plugin by Marlowe Quint \n");
			
			
			cfg.addDefault("ServerMessages+.Prefix.SayCommand", "&a[&6Server&a]&7 ");
			cfg.addDefault("ServerMessages+.Prefix.AnnounceCommand", "&a[&cAnnounce&a]&7 ");
			
			cfg.addDefault("ServerMessages+.Messages.NoPermissions", "&cYou dont have enough Permissions to use this Command.");
			
		
			// These two options make save write the defaults and the header into the file.
			cfg.options().copyDefaults(true);
			cfg.options().copyHeader(true);
			try {
				cfg.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
		}
	}
	
	
	

}
