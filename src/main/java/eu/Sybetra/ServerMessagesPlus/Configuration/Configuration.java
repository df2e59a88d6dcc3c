/*
 * Creates the plugin's three YAML files on first run. Each method builds its file path, and does
 * work only when that file is missing. It prints a notice, then has ConfigurationValues fill in
 * defaults and save, except news.yml, which is saved empty.
 */
package eu.Sybetra.ServerMessagesPlus.Configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
	public static void createConfiguration() {
		File f = new File("plugins/ServerMessagesPlus/", "config.yml");
		// Existing files are never touched, so defaults added to ConfigurationValues later do not
		// reach a config.yml that already exists.
		if (!f.exists())

		{
			// Loading a file that does not exist gives an empty configuration, which the defaults
			// then fill.
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			fileDoesNotExists(f);
			ConfigurationValues.configurationValues(cfg, f);
		}
	}

	public static void createMessages() {
		File f = new File("plugins/ServerMessagesPlus/", "messages.yml");
		if (!f.exists())

		{
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			fileDoesNotExists(f);
			ConfigurationValues.messagesValues(cfg, f);
		}
	}
	
	public static void createNews() {
		File f = new File("plugins/ServerMessagesPlus/", "news.yml");
		if (!f.exists())

		{
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			fileDoesNotExists(f);

		    try {
		        // news.yml gets no defaults, so the saved file holds only what an empty
		        // configuration writes.
		        cfg.save(f);
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
	}
	
	public static void fileDoesNotExists(File f) {
		System.out.println("[ServerMessages+] " + f.getName() + " does not exist.");
		System.out.println("[ServerMessages+] --> Creatig a new " + f.getName());

	}
}
