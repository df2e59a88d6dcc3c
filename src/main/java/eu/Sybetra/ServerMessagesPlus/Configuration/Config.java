/*
 * Writes a default config.yml on first run, holding the first-join, join and quit broadcast
 * switches and messages plus a news date-and-time flag, and leaves any existing file as it is.
 */
package eu.Sybetra.ServerMessagesPlus.Configuration;

import eu.Sybetra.ServerMessagesPlus.ServerMessagesPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	

	public static void config(){
		// The path resolves against the server process's working directory.
		File f = new File("plugins/ServerMessages+/", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		// Defaults are added only when the file is missing, so keys added here later never reach
		// an existing file.
		if(!f.exists()){
			cfg.options().header("ServerMessages+ v" + ServerMessagesPlus.ver + " | Messages Configuration | Developed by Marlowe Quint\n\n" +
								 "Use %PLAYER% to get the Playername \n");
			
			
			cfg.addDefault("ServerMessages+.FirstJoin.Send FirstJoin to all Players", true);
			cfg.addDefault("ServerMessages+.FirstJoin.Message", "&6&ki.i.i.i &aWelcome to the Server %PLAYER% &6&ki.i.i.i");
			
			cfg.addDefault("ServerMessages+.Join.Send Join to all Players", false);
			cfg.addDefault("ServerMessages+.Join.Message", "&6&ki.i.i.i &aWelcome back %PLAYER% &6&ki.i.i.i");
			
			cfg.addDefault("ServerMessages+.Quit.Send Quit to all Players", false);
			cfg.addDefault("ServerMessages+.Quit.Message", "&6&ki.i.i.i &abye bye &6 %PLAYER% &6&ki.i.i.i");
			
			cfg.addDefault("ServerMessages+.News.SendDate&Time", true);
		
			// Without copyDefaults, save would not write the addDefault values into the file.
			cfg.options().copyDefaults(true);
			cfg.options().copyHeader(true);
			try {
				// An IOException is only printed, and the caller is not told.
				cfg.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
		}
	}
	
	
	

}
