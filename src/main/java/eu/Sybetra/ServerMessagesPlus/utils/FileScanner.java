/*
 * Sends a text file from the plugin folder to a sender, each line as one message with '&' colour
 * codes translated. A missing file is only printed, like the other file errors of the plugin.
 */
package eu.Sybetra.ServerMessagesPlus.utils;

import eu.Sybetra.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import org.bukkit.command.CommandSender;

public class FileScanner {

    public static void scanFile(String fileName, CommandSender p, String folder) {
        try (Scanner scanner = new Scanner(new File(folder, fileName), "UTF-8")) {
            while (scanner.hasNextLine()) {
                p.sendMessage(TranslateAlternateColors.colMsg(scanner.nextLine()));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
