/*
 * Writes a signature into the lore of the item in the sender's hand: the joined arguments, a
 * divider line, and the signer's name with the current date and time. The sender is cast to
 * Player, because the player's name and inventory are used.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class SignCommand implements CommandExecutor{
    /**
     * Formats as two-digit day and month, four-digit year, then 24-hour hours and minutes.
     */
    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");  
    LocalDateTime now = LocalDateTime.now();
    
    

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
	Player p = (Player) sender;
	if(sender.hasPermission("citysystem.sign")) {
	    if (args.length == 0) {
	        sender.sendMessage(CitySystem.prefix + "Benutze: /sign <Text>");
	        } else {
	            StringBuilder message = new StringBuilder("");
	            // Joins the arguments with single spaces, and afterwards & colour codes are
	            // converted, just as in BroadcastCommand.
	            for (String part : args) {
	                if (!message.toString().equals(""))
	                    message.append(" "); 
	                message.append(part);
	            } 
	            String messages = message.toString();
	            messages = ChatColor.translateAlternateColorCodes('&', messages);
	            ArrayList<String> lore = new ArrayList<String>();
	            lore.add("§7" + messages);
	            lore.add("§7§m------------------------------------------");
	            // Refreshed on each call; otherwise the field would keep the time at which the
	            // executor was constructed.
	            now = LocalDateTime.now();
	            lore.add("§7Signiert von §c" + p.getName() + "§7 am §c" + dtf.format(now));
	    	    ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();
	    	    // A null meta means that the hand holds nothing with editable meta; the command
	    	    // stops there and the lore is discarded.
	    	    if (meta == null) {
	    	        p.sendMessage(CitySystem.prefix + "Du hast kein Item in der Hand.");
	    	        return true;
	    	    }
	    	    // setLore replaces any lore the item already had, and setItemMeta writes the
	    	    // edited meta back onto the item in hand.
	    	    meta.setLore(lore);
	    	    p.getInventory().getItemInHand().setItemMeta(meta);
	    	    p.sendMessage(CitySystem.prefix + "Das Item wurde erfolgreich Signiert.");
	    	    
	        }   
	}
	
	
	return true;
    }
}
