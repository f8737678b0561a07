/*
 * Toggles whether the sending player may fly, reversing getAllowFlight on each call and reporting
 * the new state.
 */
package de.pelvonor.citysystem.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor{
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	Player p = (Player) sender;
	if(p.hasPermission("citysystem.fly")) {
	  // Two calls in a row bring the player back to the state they started in.
	  if(p.getAllowFlight()) {
	      p.setAllowFlight(false);
	      p.sendMessage("§6Du kannst nun nicht mehr Fliegen");
	  }else {
	      p.setAllowFlight(true);
	      p.sendMessage("§6Du kannst nun Fliegen");
	  }
	} else {
	    p.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }
}
