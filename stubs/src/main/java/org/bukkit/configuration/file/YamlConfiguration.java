/*
 * Stand-in for the Bukkit API's YAML configuration; SnakeYAML reads and writes the YAML. A missing
 * file loads as an empty configuration, and an empty one saves as an empty file.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // A file whose top level is a list or a plain value loads silently as empty, where
                // Bukkit logs that it cannot be loaded.
                if (new Yaml().load(in) instanceof Map<?, ?> values) {
                    values.forEach((key, value) -> config.root.put(String.valueOf(key), value));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    @Override
    protected String saveToString() {
        StringBuilder text = new StringBuilder();
        if (options().copyHeader && options().header != null) {
            for (String line : options().header.split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        if (!root.isEmpty()) {
            DumperOptions format = new DumperOptions();
            format.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
            text.append(new Yaml(format).dump(root));
        }
        return text.toString();
    }
}
