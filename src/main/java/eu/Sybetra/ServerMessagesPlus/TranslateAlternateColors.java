/*
 * Turns '&' colour codes into section-sign codes, e.g. "&6Hi" becomes "§6Hi".
 */
package eu.Sybetra.ServerMessagesPlus;

import org.bukkit.ChatColor;

public class TranslateAlternateColors 
{
    public static String colMsg(String msg) 
    {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
