/*
 * Sets a food level to 20, for the sending player with no argument or for the named online player
 * with one argument. When a target is named, both sides get a message.
 */
package de.pelvonor.citysystem.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor{
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender.hasPermission("citysystem.feed")) {
	   if(args.length == 0 && sender instanceof Player) {
		((Player) sender).setFoodLevel(20);
		sender.sendMessage("§6Du wurdest gefüttert.");
	   } else if(args.length == 0 || Bukkit.getServer().getPlayer(args[0]) == null) {
		sender.sendMessage("§cDer Spieler ist nicht online.");
	   } else {
		// Looks the player up again by the same name; the check above has just confirmed that the
		// player is online.
		Player target = Bukkit.getServer().getPlayer(args[0]);
		target.setFoodLevel(20);
		sender.sendMessage("§6" + target.getDisplayName() + " wurde gefüttert.");
		target.sendMessage("§6Du wurdest gefüttert.");
	   }
	}else {
	  sender.sendMessage("§cDazu hast du keine Rechte!");
	}
	
		return true;
    }

}
