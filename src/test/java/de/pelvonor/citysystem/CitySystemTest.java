/*
 * Checks the plug-in's commands, join and quit messages, config prefix and update check against
 * the test Server. enable writes the newest version into a file, points citysystem.updateUrl at
 * the temp folder and loads the plug-in. It then joins Alex as op and Bob without op. run
 * dispatches a line and returns the player's last message, which most assertions compare.
 */
package de.pelvonor.citysystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Loads CitySystem on the stand-in server; Alex is op, Bob is not; the update check reads a file.
class CitySystemTest {
    /**
     * The default config prefix after & codes become § codes; every message built with
     * CitySystem.prefix starts with it.
     */
    static final String PREFIX = "§6CitySystem §8| §7";
    @TempDir
    File folder;
    Server server;
    Player alex;
    Player bob;

    @BeforeEach
    void enable() throws Exception {
        enable("1.0");
    }

    void enable(String newestVersion) throws Exception {
        // The checker appends CitySystem.resource to the folder URI, so this file name must equal
        // that resource for newestVersion to be read.
        Files.writeString(folder.toPath().resolve("92620"), newestVersion);
        System.setProperty("citysystem.updateUrl", folder.toURI().toString());
        // Each Server sets Bukkit.server, so a second enable in one test replaces the first server
        // for the plug-in's static calls.
        server = new Server(folder);
        server.load(getClass().getClassLoader());
        alex = server.join("Alex");
        alex.setOp(true);
        bob = server.join("Bob");
    }

    String run(Player player, String line) {
        server.dispatch(player, line);
        return last(player);
    }

    static String last(Player player) {
        // Throws if the player has received no message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    ItemMeta held(Player player) {
        return player.getInventory().getItemInHand().getItemMeta();
    }

    /**
     * The first load writes the default prefix into config.yml. A second enable must read a
     * changed prefix and keep it when saving.
     */
    @Test
    void configGetsDefaultPrefixAndKeepsAnother() throws Exception {
        Path config = folder.toPath().resolve("plugins/CitySystem/config.yml");
        assertTrue(Files.readString(config).contains("prefix: '&6CitySystem &8| &7'"));
        Files.writeString(config, "prefix: '&aStadt &7'\n");
        enable("1.0");
        // "&aStadt &7" translates to "§aStadt §7", so broadcasting Hallo reads "§aStadt §7Hallo".
        assertEquals("§aStadt §7Hallo", run(alex, "/broadcast Hallo"));
        assertTrue(Files.readString(config).contains("prefix: '&aStadt &7'"));
    }

    /**
     * Version 1.0 in the file gives the up-to-date message; 2.0 gives the not-newest message and
     * the update site.
     */
    @Test
    void updateCheckComparesWithPluginYmlVersion() throws Exception {
        // The async check may finish after enable returns, so the console is polled rather than
        // read once.
        awaitConsole(PREFIX + "§aDas Plugin ist auf der neusten Version. :)");
        enable("2.0");
        awaitConsole(PREFIX + "§cUpdate: §b" + CitySystem.site);
        assertTrue(server.consoleMessages.contains(PREFIX + "§cDas Plugin ist NICHT auf der neusten Version. :("));
    }

    void awaitConsole(String line) throws InterruptedException {
        // Polls at most 250 times at 20 ms, about five seconds, before the assertion names the
        // missing line.
        for (int i = 0; i < 250 && !server.consoleMessages.contains(line); i++) {
            Thread.sleep(20);
        }
        assertTrue(server.consoleMessages.contains(line), line);
    }

    @Test
    void joinAndQuitAreAnnounced() {
        // Alex sees Carl's join because the event's message is broadcast to every online player.
        server.join("Carl");
        assertEquals(PREFIX + "§aCarl§7 hat den Server betreten.", last(alex));
        server.quit("Carl");
        assertEquals(PREFIX + "§aCarl§7 hat den Server verlassen.", last(alex));
    }

    @Test
    void withoutPermissionNothingHappens() {
        // Bob is not op, so hasPermission is false for every node and each command must refuse.
        for (String line : List.of("/gamemode 1", "/heal", "/feed", "/broadcast x", "/clearchat", "/kopf Bob", "/fly", "/rename x")) {
            assertEquals("§cDazu hast du keine Rechte!", run(bob, line), line);
        }
    }

    @Test
    void feedFillsOwnAndOthersHunger() {
        alex.setFoodLevel(2);
        bob.setFoodLevel(2);
        run(alex, "/feed");
        // The console feeds Bob, which tests the other-player path without a player sender.
        server.dispatch(server.console, "/feed Bob");
        // Carl never joined, so the lookup fails and the offline message comes back.
        assertEquals("§cDer Spieler ist nicht online.", run(alex, "/feed Carl"));
        assertEquals(List.of(20, 20), List.of(alex.getFoodLevel(), bob.getFoodLevel()));
    }

    @Test
    void healFillsOwnAndOthersHealth() {
        // Health starts at 2, so the final check proves both players reached 20.0.
        alex.setHealth(2);
        bob.setHealth(2);
        run(alex, "/heal");
        assertEquals("§6Bob wurde geheilt.", run(alex, "/heal Bob"));
        assertEquals(List.of(20.0, 20.0), List.of(alex.getHealth(), bob.getHealth()));
    }

    @Test
    void gamemodeSetsOwnAndOthersMode() {
        run(alex, "/gamemode 1");
        run(alex, "/gamemode 3 Bob");
        assertEquals(List.of(GameMode.CREATIVE, GameMode.SPECTATOR), List.of(alex.getGameMode(), bob.getGameMode()));
        // 4 is not among 0 to 3, so the usage line comes back.
        assertEquals(PREFIX + "Benutze: /gamemode <0|1|2|3> [Spieler]", run(alex, "/gamemode 4"));
    }

    @Test
    void flyIsToggled() {
        // Flight starts off, so the first /fly turns it on and the second turns it off again.
        assertEquals("§6Du kannst nun Fliegen", run(alex, "/fly"));
        assertTrue(alex.getAllowFlight());
        run(alex, "/fly");
        assertFalse(alex.getAllowFlight());
    }

    @Test
    void broadcastReachesEveryone() {
        assertEquals(PREFIX + "§aHallo Welt", run(alex, "/broadcast &aHallo Welt"));
        assertEquals(PREFIX + "§aHallo Welt", last(bob));
        assertEquals(PREFIX + "Benutze: /broadcast <Nachricht>", run(alex, "/broadcast"));
    }

    @Test
    void clearchatPushesOutOldLines() {
        // Clearing first makes the indexes count only /clearchat output: 104 lines of §7, then one
        // line naming who cleared.
        bob.messages.clear();
        run(alex, "/clearchat");
        assertEquals(Collections.nCopies(104, "§7"), bob.messages.subList(0, 104));
        assertEquals(List.of(PREFIX + "Der Chat wurde von Alex geleert."), bob.messages.subList(104, bob.messages.size()));
        // From the console the name shown is CONSOLE, the console sender's getName.
        server.dispatch(server.console, "/clearchat");
        assertEquals(PREFIX + "Der Chat wurde von CONSOLE geleert.", last(bob));
    }

    @Test
    void kopfGivesHeadOfNamedPlayer() {
        // Alex's inventory is empty, so the head lands in slot 0, the held slot.
        run(alex, "/kopf Bob");
        assertEquals("Bob", ((SkullMeta) held(alex)).getOwner());
        assertEquals(PREFIX + "Benutze: /kopf <Spieler>", run(alex, "/kopf"));
    }

    @Test
    void signWritesLoreOfHeldItem() {
        // With nothing held the meta is null, which must give this message.
        assertEquals(PREFIX + "Du hast kein Item in der Hand.", run(alex, "/sign x"));
        run(alex, "/kopf Bob");
        run(alex, "/sign &aMein Kopf");
        List<String> lore = held(alex).getLore();
        // The lore holds the text after §7, then a struck-through line of 42 dashes. The third
        // line holds the current date and time, so it is matched by pattern.
        assertEquals(List.of("§7§aMein Kopf", "§7§m" + "-".repeat(42)), lore.subList(0, 2));
        assertTrue(lore.get(2).matches("§7Signiert von §cAlex§7 am §c\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"), lore.get(2));
        assertEquals(PREFIX + "Benutze: /sign <Text>", run(alex, "/sign"));
    }

    @Test
    void renameNamesHeldItem() {
        run(alex, "/kopf Bob");
        // & codes are translated, so &c becomes §c in the display name.
        run(alex, "/rename &cBobs Kopf");
        assertEquals("§cBobs Kopf", held(alex).getDisplayName());
        assertEquals(PREFIX + "Benutze: /rename <Name>", run(alex, "/rename"));
    }
}
