// Stand-in for Bukkit's JavaPlugin: a plug-in's description, data folder, config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, File dataFolder) throws IOException {
        this.server = server;
        this.description = description;
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() { return server; }

    public PluginDescriptionFile getDescription() { return description; }

    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    public FileConfiguration getConfig() { return config; }

    /**
     * Write errors escape as UncheckedIOException here; Bukkit's saveConfig logs them instead.
     */
    public void saveConfig() { config.save(); }
}
