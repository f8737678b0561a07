/*
 * Fetches the newest version text off the main thread and hands it to a callback. getVersion
 * schedules an async task that builds the URL from the citysystem.updateUrl system property (or a
 * default base) plus CitySystem.resource. The task reads the response as UTF-8, trims it and
 * passes it to the consumer.
 */
package de.pelvonor.citysystem.utils;

import de.pelvonor.citysystem.CitySystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker
{

    private final JavaPlugin plugin;

    public UpdateChecker(JavaPlugin plugin)
    {
        this.plugin = plugin;
    }

    public void getVersion(final Consumer<String> consumer)
    {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String url = System.getProperty("citysystem.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + CitySystem.resource;
            try (InputStream in = new URL(url).openStream()) {
                // The consumer runs on the async thread. On an IOException it is never called;
                // only a warning is logged.
                consumer.accept(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            } catch (IOException e) {
                this.plugin.getLogger().warning("Die Update-Prüfung ist fehlgeschlagen: " + e.getMessage());
            }
        });
    }
}
