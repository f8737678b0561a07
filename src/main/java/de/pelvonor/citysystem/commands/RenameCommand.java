/*
 * Handles /rename for senders with citysystem.rename. The arguments are joined with spaces and
 * their & colour codes become § codes. The result is set as the display name of the held item.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class RenameCommand implements CommandExecutor{
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	Player p = (Player) sender;
	if(p.hasPermission("citysystem.rename")) {
	   if(args.length == 0) {
		p.sendMessage(CitySystem.prefix + "Benutze: /rename <Name>");
	   } else {
		ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();
		// An empty hand yields null meta, so the command stops here with a message instead of
		// renaming.
		if (meta == null) {
		    p.sendMessage(CitySystem.prefix + "Du hast kein Item in der Hand.");
		    return true;
		}
		// For example, the arguments &cBobs and Kopf give "§cBobs Kopf".
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
		// The changed meta must be written back; editing the meta alone leaves the item unchanged.
		p.getInventory().getItemInHand().setItemMeta(meta);
		p.sendMessage(CitySystem.prefix + "Das Item wurde erfolgreich umbenannt.");
	   }
	}else {
	  p.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
