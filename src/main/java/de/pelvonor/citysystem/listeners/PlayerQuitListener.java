/*
 * Replaces the quit message with CitySystem.prefix plus the player's name in green, e.g. prefix +
 * "§aCarl§7 hat den Server verlassen.".
 */
package de.pelvonor.citysystem.listeners;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener
{

    @EventHandler
    public void onQuit(PlayerQuitEvent event)
    {
        event.setQuitMessage(CitySystem.prefix + "§a" + event.getPlayer().getName() + "§7 hat den Server verlassen.");
    }
}
