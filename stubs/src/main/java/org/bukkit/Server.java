/*
 * Stand-in for the Minecraft server that hosts Bukkit plug-ins: a small console server, not the
 * game. It loads one plug-in (a jar from plugins/, or the jar or classes folder given as argument),
 * reads its plugin.yml, enables it, then reads lines from standard input:
 *   join NAME           a player comes online and the join event is fired
 *   quit NAME           the quit event is fired and the player goes offline
 *   NAME: /cmd args     runs a command as that online player
 *   /cmd args           runs a command as the console
 *   stop                (or end of input) disables the plug-in and ends
 * Operators hold every permission, other players none, the console all. Ops, players who have
 * played before, the whitelist and whether it is on are kept in ops.txt, players.txt,
 * white-list.txt and server.properties in the working folder.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    final Map<String, Player> online = new LinkedHashMap<>();
    final Set<String> ops = names("ops.txt");
    final Set<String> played = names("players.txt");
    final Set<String> whitelist = names("white-list.txt");
    final Set<String> properties = names("server.properties");

    private final CommandSender console = new CommandSender() {
        public String getName() { return "CONSOLE"; }
        public void sendMessage(String message) { System.out.println("[to CONSOLE] " + message); }
        public boolean hasPermission(String permission) { return true; }
    };

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        File plugin = args.length > 0 ? new File(args[0]) : null;
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        if (plugin == null && (jars == null || jars.length == 0)) {
            System.out.println("No plug-in jar in plugins/.");
            return;
        }
        Server server = new Server();
        Bukkit.server = server;
        JavaPlugin main = server.load(plugin != null ? plugin : jars[0]);
        main.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line.trim());
        }
        main.onDisable();
    }

    @SuppressWarnings("unchecked")
    private JavaPlugin load(File plugin) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", List.of())) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        return (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
    }

    private void handle(String line) {
        int colon = line.indexOf(": /");
        if (line.startsWith("join ")) {
            join(line.substring(5).trim());
        } else if (line.startsWith("quit ")) {
            Player player = onlinePlayer(line.substring(5).trim());
            if (player != null) {
                PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
                pluginManager.callEvent(event);
                print(event.getQuitMessage());
                online.remove(player.getName().toLowerCase());
            }
        } else if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (colon > 0) {
            Player player = onlinePlayer(line.substring(0, colon));
            if (player != null) {
                dispatch(player, line.substring(colon + 3));
            }
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line; type join NAME, quit NAME, NAME: /command, /command or stop.");
        }
    }

    private void join(String name) {
        if (properties.contains("white-list=true") && !whitelist.contains(name)) {
            System.out.println(name + " is not white-listed.");
            return;
        }
        Player player = new Player(name);
        online.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        change("players.txt", played, name, true);
        print(event.getJoinMessage());
    }

    private Player onlinePlayer(String name) {
        Player player = online.get(name.toLowerCase());
        if (player == null) {
            System.out.println(name + " is not online.");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        // Splits on runs of whitespace after trimming; Bukkit splits on single spaces, so doubled
        // spaces give empty arguments there but not here.
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            System.out.println("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The boolean from execute is dropped: Bukkit sends the plugin.yml usage text when an
            // executor returns false, but here a false return prints nothing.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            System.out.println("An internal error occurred while attempting to perform this command: " + e);
        }
    }

    private static void print(String message) {
        if (message != null && !message.isEmpty()) {
            System.out.println(message);
        }
    }

    static Set<String> names(String file) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        try {
            names.addAll(Files.readAllLines(Path.of(file)));
        } catch (IOException e) {
            // not written yet: nobody is listed
        }
        return names;
    }

    void change(String file, Set<String> names, String name, boolean listed) {
        if (listed ? names.add(name) : names.remove(name)) {
            try {
                Files.write(Path.of(file), names);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
