/*
 * Stand-in for the Bukkit API's chat colours: only the translation of alternate colour codes.
 */
package org.bukkit;

public final class ChatColor {
    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

    // altColorChar followed by a colour or format code becomes the section sign and that code.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) == altColorChar && CODES.indexOf(text.charAt(i + 1)) >= 0) {
                text.setCharAt(i, '§');
            }
        }
        return text.toString();
    }
}
