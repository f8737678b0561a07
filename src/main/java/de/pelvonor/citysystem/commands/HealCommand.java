/*
 * Handles /heal for senders with citysystem.heal. With no argument a player heals themselves;
 * otherwise the online player named by args[0] gets health 20, and both sides are told.
 */
package de.pelvonor.citysystem.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor{
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender.hasPermission("citysystem.heal")) {
	   if(args.length == 0 && sender instanceof Player) {
		// 20 is the full health bar.
		((Player) sender).setHealth(20);
		sender.sendMessage("§6Du wurdest geheilt.");
	   } else if(args.length == 0 || Bukkit.getServer().getPlayer(args[0]) == null) {
		// Covers the console with no argument, as well as a name that matches no online player.
		sender.sendMessage("§cDer Spieler ist nicht online.");
	   } else {
		Player target = Bukkit.getServer().getPlayer(args[0]);
		target.setHealth(20);
		sender.sendMessage("§6" + target.getDisplayName() + " wurde geheilt.");
		target.sendMessage("§6Du wurdest geheilt.");
	   }
	}else {
	  sender.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
