// Stand-in for a Bukkit server, its plug-in manager and scheduler, run from a console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<String> consoleMessages = new CopyOnWriteArrayList<>();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            consoleMessages.add(message);
            System.out.println("[Console] " + message);
        }

        public boolean hasPermission(String permission) { return true; }

        public String getName() { return "CONSOLE"; }
    };
    private final File folder;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().keySet().forEach(name -> commands.put(name, new Command()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Starts a new thread and returns nothing; Bukkit's runTaskAsynchronously returns a
     * BukkitTask.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { new Thread(task).start(); }

    /**
     * Exact, case-sensitive lookup here; Bukkit's getPlayer also matches a name prefix, ignoring
     * case.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        announce(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        announce(new PlayerQuitEvent(players.remove(name)));
    }

    private void announce(PlayerEvent event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (event.getMessage() != null) {
            broadcastMessage(event.getMessage());
        }
    }

    // Loads the plug-in jar args[0], then runs the console lines that the README lists.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ", 2);
            try {
                if (line.startsWith("/")) {
                    server.dispatch(server.console, line);
                } else if (words[0].equals("join")) {
                    server.join(words[1]);
                } else if (words[0].equals("op")) {
                    server.getPlayer(words[1]).setOp(true);
                } else if (words[0].equals("quit")) {
                    server.quit(words[1]);
                } else {
                    server.dispatch(server.getPlayer(words[0]), words[1]);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
