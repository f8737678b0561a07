/*
 * Plugin entry point. On enable it loads the config, adds a default prefix entry, saves it, and
 * turns the stored prefix into a colour-coded string that the commands read through the static
 * prefix field. It then asks the update checker for the published version and reports to the
 * console whether the running version matches. Finally it hands nine command names to their
 * executors and registers two listeners. BroadcastCommand copies prefix when it is constructed, so
 * prefix must be set before the executors are created, which the order here ensures.
 */
package de.pelvonor.citysystem;

import de.pelvonor.citysystem.commands.BroadcastCommand;
import de.pelvonor.citysystem.commands.ClearChatCommand;
import de.pelvonor.citysystem.commands.FeedCommand;
import de.pelvonor.citysystem.commands.FlyCommand;
import de.pelvonor.citysystem.commands.GamemodeCommand;
import de.pelvonor.citysystem.commands.HealCommand;
import de.pelvonor.citysystem.commands.KopfCommand;
import de.pelvonor.citysystem.commands.RenameCommand;
import de.pelvonor.citysystem.commands.SignCommand;
import de.pelvonor.citysystem.listeners.PlayerJoinListener;
import de.pelvonor.citysystem.listeners.PlayerQuitListener;
import de.pelvonor.citysystem.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CitySystem extends JavaPlugin
{

    /**
     * Set first in onEnable so that getInstance returns this plugin for code run during and after
     * enabling.
     */
    private static CitySystem instance;
    public static int resource = 92620;
    public static String site = "https://www.spigotmc.org/resources/citysystem-citybuild-server-system.92620/";
    public static String prefix;
    public static FileConfiguration config;


    @Override
    public void onEnable()
    {
        instance = this;
        config = getInstance().getConfig();
        // With copyDefaults(true) and saveConfig, the default prefix is written to the config file
        // when the key is missing, and a stored value is kept.
        config.addDefault("prefix", "&6CitySystem &8| &7");
        config.options().copyDefaults(true);
        saveConfig();
        prefix = getInstance().getConfig().getString("prefix");
        // Replaces each & colour code with its § form, so &6 becomes §6 before any message uses
        // the prefix.
        prefix = ChatColor.translateAlternateColorCodes('&', prefix);


        // The callback gets the fetched version string, which is compared case-insensitively with
        // the version declared in the plugin description.
        new UpdateChecker(this).getVersion(version -> {
            if (getDescription().getVersion().equalsIgnoreCase(version)) {
                Bukkit.getConsoleSender().sendMessage(prefix + "§aDas Plugin ist auf der neusten Version. :)");
            } else {
                Bukkit.getConsoleSender().sendMessage(prefix + "§cDas Plugin ist NICHT auf der neusten Version. :(");
                Bukkit.getConsoleSender().sendMessage(prefix + "§cUpdate: §b" + site);
            }
        });
        // getPluginCommand returns null for a name that the plugin description does not declare,
        // so every name used here must be declared there.
        getServer().getPluginCommand("gamemode").setExecutor(new GamemodeCommand());
        getServer().getPluginCommand("heal").setExecutor(new HealCommand());
        getServer().getPluginCommand("feed").setExecutor(new FeedCommand());
        getServer().getPluginCommand("broadcast").setExecutor(new BroadcastCommand());
        getServer().getPluginCommand("clearchat").setExecutor(new ClearChatCommand());
        getServer().getPluginCommand("kopf").setExecutor(new KopfCommand());
        getServer().getPluginCommand("fly").setExecutor(new FlyCommand());
        getServer().getPluginCommand("sign").setExecutor(new SignCommand());
        getServer().getPluginCommand("rename").setExecutor(new RenameCommand());
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);
    }

    public static CitySystem getInstance() {
        return instance;
    }

    @Override
    public void onDisable()
    {
    }



}
