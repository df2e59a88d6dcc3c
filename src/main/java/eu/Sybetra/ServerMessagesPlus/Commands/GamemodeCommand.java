/*
 * Handles /gamemode for survival, creative and adventure. The first argument picks the mode by
 * number, full name or initial letter, ignoring case; an optional second argument names an exact
 * online player or "all". Player senders need the per-mode permission or the Gamemode.* permission
 * and get chat feedback, while the console must give both arguments, needs no permission and gets
 * its feedback on standard output. Nothing runs unless the Gamemode switch in config.yml is true.
 */
package eu.Sybetra.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor 
{       
    // Load Configuration
    File f = new File("plugins/ServerMessagesPlus/", "config.yml"); 
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
    
    // Load Messages
    File messagesFile = new File("plugins/ServerMessagesPlus/", "messages.yml"); 
    FileConfiguration messagesCfg = YamlConfiguration.loadConfiguration(messagesFile);

    /**
     * Fixed confirmations sent to the player whose mode changed; §7 is grey and §6 gold in
     * Minecraft formatting codes.
     */
    private String changedSurvival = "§7Gamemode changed to §6Survival mode§7.";
    private String changedCreative = "§7Gamemode changed to §6Creative mode§7.";
    private String changedAdventure = "§7Gamemode changed to §6Adventure mode§7.";

    
    /**
     * sender is either a Player, answered in chat, or any other sender such as the console,
     * handled in the final else branch.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        // getBoolean is false for a missing key, so an absent switch silently disables the
        // command.
        if(cfg.getBoolean("ServerMessages+.Use.Commands.Gamemode"))
        {
            if(sender instanceof Player)
            {                   
                // One or two arguments are accepted; zero, or three and more, fall through to the
                // usage message.
                if(args.length < 3 && args.length != 0)
                {                        
                    Player p = (Player) sender;

                    // Survival
                    if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s"))
                    {
                        // Either the mode node or the Gamemode.* node is enough; the same check
                        // guards changing oneself, one other player or everyone.
                        if(p.hasPermission("ServerMessages+.Command.Gamemode.Survival") || p.hasPermission("ServerMessages+.Command.Gamemode.*"))
                        {
                            // With a second argument the change goes to someone else; with only
                            // the mode, the sender changes their own mode.
                            if(args.length == 2)
                            {
                                // "all" is matched ignoring case before any name lookup, so it
                                // always means every online player.
                                if(args[1].equalsIgnoreCase("all")) 
                                {
                                    // Every online player, the sender included, is switched and
                                    // gets the confirmation; the sender gets no separate summary.
                                    for(Player allP : Bukkit.getOnlinePlayers())
                                    {
                                        allP.setGameMode(GameMode.SURVIVAL);
                                        allP.sendMessage(changedSurvival);
                                    }
                                }
                                else
                                {
                                    // getPlayerExact needs an online player's full name, ignoring
                                    // case, and returns null otherwise; e.g. "Ste" does not match
                                    // "Steve".
                                    Player player = Bukkit.getPlayerExact(args[1]);

                                    if(player != null && player.isOnline()) 
                                    {
                                        player.setGameMode(GameMode.SURVIVAL);
                                        // The sender gets a line naming the target and the target
                                        // gets the standard confirmation, so a sender naming
                                        // themselves receives both.
                                        p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Survival mode");
                                        player.sendMessage(changedSurvival);
                                    }
                                    else
                                    {
                                        // A null lookup lands here, echoing the name as typed.
                                        p.sendMessage("§cThe Player " + args[1] + " isn't online.");
                                    }
                                }
                            }
                            else
                            {
                                // No target given: the sender changes only their own mode.
                                p.setGameMode(GameMode.SURVIVAL);
                                p.sendMessage(changedSurvival);
                            }
                        }
                        else
                        {
                            // The no-permission text comes from messages.yml with '&' codes
                            // translated.
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.No_Permissions")));
                        }
                    }

                    // Creative
                    else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c"))
                    {
                        if(p.hasPermission("ServerMessages+.Command.Gamemode.Creative") || p.hasPermission("ServerMessages+.Command.Gamemode.*"))
                        {
                            if(args.length == 2)
                            {
                                if(args[1].equalsIgnoreCase("all")) 
                                {
                                    for(Player allP : Bukkit.getOnlinePlayers())
                                    {
                                        allP.setGameMode(GameMode.CREATIVE);
                                        allP.sendMessage(changedCreative);
                                    }
                                }
                                else
                                {
                                    Player player = Bukkit.getPlayerExact(args[1]);
                                    
                                    // As with survival, the lookup must find an online player;
                                    // otherwise the sender is told the name isn't online.
                                    if(player != null && player.isOnline()) 
                                    {
                                        player.setGameMode(GameMode.CREATIVE);
                                        p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Creative mode");
                                        player.sendMessage(changedCreative);
                                    }
                                    else
                                    {
                                        p.sendMessage("§cThe Player " + args[1] + " isn't online.");
                                    }
                                }
                            }
                            else
                            {
                                p.setGameMode(GameMode.CREATIVE);
                                p.sendMessage(changedCreative);
                            }
                        }
                        else
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.No_Permissions")));
                        }
                    }

                    // Adventure
                    else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a"))
                    {
                        if(p.hasPermission("ServerMessages+.Command.Gamemode.Adventure") || p.hasPermission("ServerMessages+.Command.Gamemode.*"))
                        {
                            if(args.length == 2)
                            {
                                if(args[1].equalsIgnoreCase("all"))
                                {
                                    for(Player allP : Bukkit.getOnlinePlayers())
                                    {
                                        allP.setGameMode(GameMode.ADVENTURE);
                                        allP.sendMessage(changedAdventure);
                                    }
                                }
                                else
                                {
                                    Player player = Bukkit.getPlayerExact(args[1]);
                                    
                                    if(player != null && player.isOnline()) 
                                    {
                                        player.setGameMode(GameMode.ADVENTURE);
                                        p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Adventure mode");
                                        player.sendMessage(changedAdventure);
                                    }
                                    else
                                    {
                                        p.sendMessage("§cThe Player " + args[1] + " isn't online.");
                                    }
                                }
                            }
                            else
                            {
                                p.setGameMode(GameMode.ADVENTURE);
                                p.sendMessage(changedAdventure);
                            }
                        }
                        else
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagesCfg.getString("ServerMessages+.Messages.No_Permissions")));
                        }
                    }
                    else
                    {
                        // Reached with one or two arguments whose first is not a known mode alias.
                        p.sendMessage("§7Please use §6/gamemode <gamemode> [Player | All]");
                    }                            
                }
                else
                {   
                    sender.sendMessage("§7Please use §6/gamemode <gamemode> [Player | All]");
                }
            }
            else
            { 
                // Console path: exactly two arguments are needed, mode then player, since a
                // non-player sender has no mode of its own; e.g. "/gamemode c Steve".
                if(args.length < 3 && args.length != 0 && args.length != 1)
                {
                    String mode = args[0];
                    // The target is looked up before the mode is checked, so an unknown mode with
                    // an online target changes nothing and prints nothing.
                    Player p = Bukkit.getPlayerExact(args[1]);

                    if(p != null && p.isOnline()) 
                    {
                        // Console changes apply without any permission check; the target gets the
                        // confirmation and a log line goes to standard output.
                        if(mode.equalsIgnoreCase("0") || mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("s"))
                        {
                            p.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(changedSurvival);
                            System.out.println("Changed gameode from " + p.getName() + " to Survival!");
                        }
                        else if(mode.equalsIgnoreCase("1") || mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("c"))
                        {
                            p.setGameMode(GameMode.CREATIVE);
                            p.sendMessage(changedCreative);
                            System.out.println("Changed gameode from " + p.getName() + " to Creative!");
                        }
                        else if(mode.equalsIgnoreCase("2") || mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("a"))
                        {
                            p.setGameMode(GameMode.ADVENTURE);
                            p.sendMessage(changedAdventure);
                            System.out.println("Changed gameode from " + p.getName() + " to Adventure!");
                        }
                    }
                    else
                    {
                        // An offline or unknown name is reported only on standard output.
                        System.out.println("The Player " + args[1] + " isn't online.");
                    }
                }
                else
                {
                    // The console usage text also goes to standard output rather than back through
                    // the sender.
                    System.out.println("Please use '/gamemode <gamemode> [Player | all]'");
                }
            }
        }

        // Returns true on every path, including when the command is switched off, so Bukkit never
        // shows its own usage text.
        return true;
    }
}
