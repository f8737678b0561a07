/*
 * Pushes older messages out of the visible chat by broadcasting a long run of blank lines, then
 * announces who cleared it. The single onCommand checks the citysystem.clearchat permission and
 * works out a name for the sender. It then sends 104 broadcasts that hold only a colour code and
 * ends with one prefixed announcement. It reads the shared CitySystem.prefix at call time, so it
 * relies on the plugin having set that field in onEnable. Arguments are ignored.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no state; the single instance registered by the plugin handles every /clearchat call.
 */
public class ClearChatCommand implements CommandExecutor {
    /**
     * Always returns true, so Bukkit never prints the command's usage text, not even when the
     * permission check fails.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	// Only holders of citysystem.clearchat clear the chat; any other sender, player or console,
	// gets the refusal in the else branch and nothing is broadcast.
	if (sender.hasPermission("citysystem.clearchat")) {
	    // A player is named by display name, the console by its name, in the closing message.
	    String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
	    // Each broadcast reaches every online player. The string carries only a colour code, so it
	    // shows as an empty line. There are 104 such calls from here to the last one, and together
	    // they scroll earlier messages out of the visible chat.
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    // After this call 52 of the 104 blank lines have been sent.
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    Bukkit.getServer().broadcastMessage("§7");
	    // Last blank line, number 104; adding or removing calls changes how far older messages are
	    // pushed up.
	    Bukkit.getServer().broadcastMessage("§7");
	    // Sent after all the blank lines so that the announcement is the newest line everyone
	    // sees, with the name chosen above.
	    Bukkit.getServer().broadcastMessage(CitySystem.prefix + "Der Chat wurde von " + name + " geleert.");
	} else {
	    // The refusal goes only to the sender and, unlike the announcement, carries no plugin
	    // prefix.
	    sender.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }
}
