package de.pelvonor.citysystem.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor{
    
    /**
     * With no argument the sender is healed; otherwise args[0] is looked up by name and healed.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	Player p = (Player) sender;
	if(p.hasPermission("citysystem.heal")) {
	   if(args.length == 0) {
		// 20 is the full health bar.
		p.setHealth(20);
		p.sendMessage("§6Du wurdest geheilt.");
	   } else {
		Player target = Bukkit.getServer().getPlayer(args[0]);
		target.setHealth(20);
		p.sendMessage("§6" + target.getDisplayName() + " wurde geheilt.");
		target.sendMessage("§6Du wurdest geheilt.");
	   }
	}else {
	  p.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
