/*
 * Replaces the join message with CitySystem.prefix plus the player's name in green, e.g. prefix +
 * "§aCarl§7 hat den Server betreten.".
 */
package de.pelvonor.citysystem.listeners;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener
{

    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        event.setJoinMessage(CitySystem.prefix + "§a" + event.getPlayer().getName() + "§7 hat den Server betreten.");
    }
}
