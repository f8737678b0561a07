// Stand-in for Bukkit's Player: an online player; an op has every permission, a non-op none.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;
    private boolean op;
    private boolean allowFlight;
    private double health = 20;
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    public String getDisplayName() { return name; }

    public void setOp(boolean op) { this.op = op; }

    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public double getHealth() { return health; }

    /**
     * Any value is stored; Bukkit's setHealth throws outside zero to max health.
     */
    public void setHealth(double health) { this.health = health; }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public PlayerInventory getInventory() { return inventory; }
}
