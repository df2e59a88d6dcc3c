/*
 * Runs the stand-in server with the plug-in (plugin.yml and classes from target/classes) in a
 * temporary working folder and checks what it prints: one test a job of shared/JOBS.md, then the
 * rules those jobs rest on. Every test but the first starts from the files a first start made,
 * with Alex an operator and Bob not.
 */
package eu.Sybetra.ServerMessagesPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerMessagesPlusTest {
    static final String NO_PERMISSIONS = "§cYou dont have enough Permissions to use this Command.";

    /**
     * Static, so one folder serves the whole class: startOnce fills it, and copyFirstStart reads
     * it before each test.
     */
    @TempDir
    static Path firstStart;

    /**
     * A new folder for each test, so what set or /op changes in one test never reaches another.
     */
    @TempDir
    Path dir;

    static String run(Path folder, String... lines) throws Exception {
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "org.bukkit.Server",
                Path.of("target", "classes").toAbsolutePath().toString())
                .directory(folder.toFile()).redirectErrorStream(true).start();
        // Closing standard input ends the server's read loop even without a "stop" line, so the
        // plug-in is disabled and the process exits.
        try (OutputStream in = server.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // Output is read before waitFor, since waiting first could hang once a full pipe blocks
        // the server.
        String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        server.waitFor();
        return out;
    }

    static long count(String out, String line) {
        // Counts whole equal lines: count(out, "") finds only bare blank lines, while an empty
        // message to Alex prints as "[to Alex] " and is not one.
        return out.lines().filter(line::equals).count();
    }

    // Sets the config.yml key whose last part is name, e.g. "Op" for ServerMessages+.Use.Commands.Op.
    void set(String name, boolean value) throws IOException {
        Path config = dir.resolve("plugins/ServerMessagesPlus/config.yml");
        // The key must be indented and match name right after the spaces, so "Op" leaves "
        // DeOp: true" alone, since 'D' follows the spaces; only one-word values are replaced.
        Files.writeString(config, Files.readString(config).replaceAll("(?m)^(\\s+" + name + "): \\w+$", "$1: " + value));
    }

    @BeforeAll
    static void startOnce() throws Exception {
        run(firstStart, "stop");
        Files.writeString(firstStart.resolve("ops.txt"), "Alex\n");
    }

    @BeforeEach
    void copyFirstStart() throws IOException {
        // Files.walk lists each folder before its contents, so Files.copy creates a folder before
        // its files; the first entry, firstStart itself, maps to the existing dir and is skipped.
        try (Stream<Path> files = Files.walk(firstStart)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = dir.resolve(firstStart.relativize(file).toString());
                if (!Files.exists(copy)) {
                    Files.copy(file, copy);
                }
            }
        }
    }

    @Test
    void enableCreatesTheThreeFilesAndDisable(@TempDir Path fresh) throws Exception {
        // Its own empty folder: Alex is not yet an operator, and his join is a first join.
        String out = run(fresh, "join Alex", "/op Alex", "stop");
        assertTrue(out.contains("[ServerMessages+] --> Creatig a new news.yml"), out);
        assertEquals(1, count(out, "§6Welcome to the Server Alex"), out);
        assertEquals(1, count(out, "[to CONSOLE] §7You have §6Opped §aAlex§7."), out);
        assertTrue(out.indexOf("[ServerMessages+] Plugin v1.4 successful enabled.")
                < out.indexOf("[ServerMessages+] Plugin v1.4 successful disabled."), out);
        Path folder = fresh.resolve("plugins/ServerMessagesPlus");
        assertTrue(Files.readString(folder.resolve("config.yml")).contains("      DeOp: true"));
        assertTrue(Files.readString(folder.resolve("messages.yml")).contains("Quit_Message: Bye, Bye, %PLAYER%"));
        assertEquals("", Files.readString(folder.resolve("news.yml")));
        assertFalse(run(fresh, "stop").contains("does not exist"));
    }

    @Test
    void sayBroadcastsWithThePrefix() throws Exception {
        // A broadcast prints as one plain line, with no "[to ...]" prefix.
        assertEquals(1, count(run(dir, "/say hello world"), "§6[§aServer§6]§7 hello world"));
    }

    @Test
    void announceBroadcastsWithThePrefix() throws Exception {
        assertEquals(1, count(run(dir, "join Alex", "Alex: /announce Hi all"), "§7[§cAnnounce§7]§7 Hi all"));
    }

    @Test
    void chatclearAndItsAliasClearEveryonesChat() throws Exception {
        String out = run(dir, "join Alex", "Alex: /Chatclear", "/ClearChat");
        // 242 blank lines for the two broadcast clears together, twice the 121 empty messages the
        // private clear sends.
        assertEquals(242, count(out, ""));
        assertEquals(1, count(out, "§7The Chat was Cleared by §6Alex§7."));
        assertEquals(1, count(out, "§7The Chat was Clwared by §6CONSOLE§7."));
    }

    @Test
    void privateChatClearClearsOnlyThePlayersChat() throws Exception {
        String out = run(dir, "join Alex", "Alex: /PCC", "/PrivateChatClear");
        assertEquals(121, count(out, "[to Alex] "));
        assertEquals(1, count(out, "[to Alex] §7You have cleared §6your§7 Chat."));
        // The console is refused with a line printed without the "[to CONSOLE] " prefix.
        assertEquals(1, count(out, "The Console should not clear the Chat."));
        assertEquals(0, count(out, ""));
    }

    @Test
    void gamemodeChangesTheSendersMode() throws Exception {
        assertEquals(1, count(run(dir, "join Alex", "Alex: /gamemode 1"), "[to Alex] §7Gamemode changed to §6Creative mode§7."));
    }

    @Test
    void opGrantsOperator() throws Exception {
        // The permission check reads the op list as it is now, so Bob's /say right after /op goes
        // through.
        String out = run(dir, "join Bob", "/op Bob", "Bob: /say now op");
        assertEquals(1, count(out, "[to Bob] §7You become §6Operator §7by §6CONSOLE§7."));
        assertEquals(1, count(out, "[to CONSOLE] §7You have §6Opped §aBob§7."));
        assertEquals(1, count(out, "§6[§aServer§6]§7 now op"));
    }

    @Test
    void deopRemovesOperator() throws Exception {
        String out = run(dir, "join Alex", "/deop Alex", "Alex: /say still op");
        assertEquals(1, count(out, "[to Alex] §7You are no longer §6Operator§7."));
        assertEquals(1, count(out, "[to CONSOLE] §7You have §6De-opped §aAlex§7."));
        assertEquals(1, count(out, "[to Alex] " + NO_PERMISSIONS));
    }

    @Test
    void whitelistOnKeepsOutWhoIsNotListed() throws Exception {
        String out = run(dir, "/whitelist add Bob", "/whitelist on", "join Carl", "join Bob");
        assertEquals(1, count(out, "[to CONSOLE] §7Turned §6on §7the white-list"));
        assertEquals(1, count(out, "Carl is not white-listed."));
        assertEquals(1, count(out, "§6Welcome to the Server Bob"));
    }

    @Test
    void newsSendsTheHeaderAndEachLine() throws Exception {
        Files.writeString(dir.resolve("plugins/ServerMessagesPlus/news.yml"), "&aFirst line\nSecond line\n");
        String out = run(dir, "join Alex", "Alex: /news", "/news");
        // Expects §6, 11 spaces and a date in digits, then a line of one space, then the file's
        // lines in order with '&a' translated.
        assertTrue(out.matches("(?s).*\\[to Alex] §6 {11}\\d\\d/\\d\\d/\\d{4}\n\\[to Alex]  \n"
                + "\\[to Alex] §aFirst line\n\\[to Alex] Second line\n.*"), out);
        assertEquals(1, count(out, "[to CONSOLE] Second line"), out);
        set("Time", true);
        // With Time on, the header gains "§7 | §6" and a time of two digits, a colon and two
        // digits.
        assertTrue(run(dir, "join Alex", "Alex: /news").matches("(?s).*\\[to Alex] §6 {11}\\d\\d/\\d\\d/\\d{4}§7 \\| §6\\d\\d:\\d\\d\n.*"));
    }

    @Test
    void serverMessagesPlusShowsVersionOrHelp() throws Exception {
        String out = run(dir, "join Alex", "Alex: /ServerMessagesPlus", "Alex: /servermessagesplus help", "/ServerMessagesPlus");
        assertEquals(1, count(out, "[to Alex] §6[§aServerMessages+§6] §7Plugin §6v1.4§7."));
        assertEquals(1, count(out, "[to Alex] §6/news §7- Shows the news."));
        assertEquals(1, count(out, "Please use this Command with an Ingame Account."));
    }

    @Test
    void firstJoinGreetsANewPlayer() throws Exception {
        assertEquals(1, count(run(dir, "join Bob"), "§6Welcome to the Server Bob"));
    }

    @Test
    void joinWelcomesAReturningPlayer() throws Exception {
        String out = run(dir, "join Bob", "quit Bob", "join Bob");
        assertEquals(1, count(out, "§6Welcome to the Server Bob"));
        assertEquals(1, count(out, "§6Welcome back Bob"));
    }

    @Test
    void quitSaysGoodbye() throws Exception {
        // The "Bye, Bye, %PLAYER%" text from messages.yml, with the name filled in, replaces the
        // default quit line.
        assertEquals(1, count(run(dir, "join Bob", "quit Bob"), "Bye, Bye, Bob"));
    }

    @Test
    void aDeniedPermissionAnswersNoPermissions() throws Exception {
        String out = run(dir, "join Bob", "Bob: /say x", "Bob: /announce x", "Bob: /Chatclear", "Bob: /PCC",
                "Bob: /gamemode c", "Bob: /op Bob", "Bob: /deop Alex", "Bob: /whitelist on", "Bob: /news");
        // Nine commands are refused: eight answers have '&' codes translated and one does not.
        assertEquals(8, count(out, "[to Bob] " + NO_PERMISSIONS), out);
        assertEquals(1, count(out, "[to Bob] &cYou dont have enough Permissions to use this Command."), out);
        assertEquals(0, count(out, ""), out);
    }

    @Test
    void aSwitchSetFalseTurnsItsJobOff() throws Exception {
        set("Op", false);
        set("DeOp", false);
        set("Say", false);
        set("Quit", false);
        set("Send_FirstJoin_to_all", false);
        String out = run(dir, "join Bob", "/op Bob", "/deop Alex", "/say x", "quit Bob");
        // With Send_FirstJoin_to_all off, the greeting goes to Bob alone, so it never shows as a
        // bare broadcast line.
        assertEquals(1, count(out, "[to Bob] §6Welcome to the Server Bob"), out);
        assertEquals(0, count(out, "§6Welcome to the Server Bob"), out);
        assertEquals(0, out.lines().filter(line -> line.startsWith("[to CONSOLE]")).count(), out);
        assertEquals("Alex\n", Files.readString(dir.resolve("ops.txt")));
        assertEquals(1, count(out, "§eBob left the game"), out);
    }

    @Test
    void missingArgumentsAnswerTheUsageLine() throws Exception {
        String out = run(dir, "join Alex", "/say", "/announce", "/op", "/deop Alex Bob", "/whitelist",
                "/whitelist show Bob", "Alex: /gamemode", "/gamemode c", "Alex: /ServerMessagesPlus a b");
        assertEquals(1, count(out, "[to CONSOLE] §7Please use §6/say <message>"));
        assertEquals(1, count(out, "[to CONSOLE] §7Please use §6/announce <message>"));
        assertEquals(1, count(out, "[to CONSOLE] §cPlease use /op <player | all>"));
        assertEquals(1, count(out, "[to CONSOLE] §cPlease use /deop <Player | all>"));
        assertEquals(1, count(out, "[to CONSOLE] §7 Please use §6/whitelist <on/off/reload/list>"));
        assertEquals(1, count(out, "[to CONSOLE] §7 Please use §6/whitelist <add/remove> <name>"));
        assertEquals(1, count(out, "[to Alex] §7Please use §6/gamemode <gamemode> [Player | All]"));
        // The console's /gamemode c names no player, and its usage answer is printed without the
        // "[to CONSOLE] " prefix.
        assertEquals(1, count(out, "Please use '/gamemode <gamemode> [Player | all]'"));
        assertEquals(1, count(out, "[to Alex] §cPlease use /servermessagesplus [help]"));
    }

    @Test
    void gamemodeTakesNumberNameOrLetterForOnePlayerOrAll() throws Exception {
        // Modes are given by name, letter or number; "S bob" still reaches Bob though typed in
        // lower case.
        String out = run(dir, "join Alex", "join Bob", "Alex: /gamemode creative Bob", "Alex: /gamemode a all",
                "Alex: /gamemode S bob", "Alex: /gamemode 0 Carl", "Alex: /gamemode x", "/gamemode 2 Bob");
        assertEquals(1, count(out, "[to Alex] §7Changed gamemode from §6Bob§7 to §6Creative mode"));
        assertEquals(1, count(out, "[to Bob] §7Gamemode changed to §6Creative mode§7."));
        assertEquals(1, count(out, "[to Alex] §7Gamemode changed to §6Adventure mode§7."));
        // Twice: once from "a all" and once from the console's "2 Bob".
        assertEquals(2, count(out, "[to Bob] §7Gamemode changed to §6Adventure mode§7."));
        assertEquals(1, count(out, "[to Bob] §7Gamemode changed to §6Survival mode§7."));
        assertEquals(1, count(out, "[to Alex] §cThe Player Carl isn't online."));
        assertEquals(1, count(out, "[to Alex] §7Please use §6/gamemode <gamemode> [Player | All]"));
        assertEquals(1, count(out, "Changed gameode from Bob to Adventure!"));
    }

    @Test
    void whitelistAddsRemovesAndLists() throws Exception {
        String out = run(dir, "/whitelist add Bob", "/whitelist add Carl", "/whitelist list", "/whitelist remove Bob", "/whitelist list");
        assertEquals(1, count(out, "[to CONSOLE] §7Added §6Bob§7 to white-list"));
        assertEquals(1, count(out, "[to CONSOLE] §aWhite-listed Players:§6 Bob§7,§6 Carl"));
        assertEquals(1, count(out, "[to CONSOLE] §7Removed §6Bob§7 from white-list"));
        assertEquals(1, count(out, "[to CONSOLE] §aWhite-listed Players:§6 Carl"));
    }
}
