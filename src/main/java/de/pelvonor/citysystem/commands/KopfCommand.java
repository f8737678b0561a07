/*
 * Handles /kopf: a sender with citysystem.kopf gets a player head whose SkullMeta owner is
 * args[0], added to the first free inventory slot. getItemMeta gives a copy, so the owner only
 * sticks once setItemMeta writes the meta back.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class KopfCommand implements CommandExecutor{
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	Player p = (Player) sender;
	if(p.hasPermission("citysystem.kopf")) {
	   if(args.length == 0) {
		p.sendMessage(CitySystem.prefix + "Benutze: /kopf <Spieler>");
	   } else {
		ItemStack head = new ItemStack(Material.PLAYER_HEAD);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		// The name is not checked against known or online players; any text becomes the owner.
		meta.setOwner(args[0]);
		head.setItemMeta(meta);
		p.getInventory().addItem(head);
		p.sendMessage(CitySystem.prefix + "Du hast den Kopf von §c" + args[0] + "§7 erhalten.");
	   }
	}else {
	  p.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
