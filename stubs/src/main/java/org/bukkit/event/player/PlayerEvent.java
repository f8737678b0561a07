// Stand-in for Bukkit's PlayerEvent: an event about one player, with the message it sends to all.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    private final Player player;
    String message;

    PlayerEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }

    public String getMessage() { return message; }
}
