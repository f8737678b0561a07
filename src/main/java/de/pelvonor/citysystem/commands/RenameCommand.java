package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class RenameCommand implements CommandExecutor{
    
    /**
     * Sets the arguments, joined with spaces and with '&' codes translated, as the display name of
     * the held item.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	Player p = (Player) sender;
	if(p.hasPermission("citysystem.rename")) {
	   if(args.length == 0) {
		p.sendMessage(CitySystem.prefix + "Benutze: /rename <Name>");
	   } else {
		ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
		// getItemMeta returns a copy, so the changed meta must be set back on the item.
		p.getInventory().getItemInHand().setItemMeta(meta);
		p.sendMessage(CitySystem.prefix + "Das Item wurde erfolgreich umbenannt.");
	   }
	}else {
	  p.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
