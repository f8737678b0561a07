/*
 * Sends the sender's arguments to every player as one prefixed broadcast, but only for senders
 * with citysystem.broadcast. With no arguments it replies with usage text instead.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCommand implements CommandExecutor {
    
    /**
     * Copied from CitySystem.prefix when the executor is built, so later changes to the static
     * field are not seen here.
     */
    String prefix = CitySystem.prefix;
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("citysystem.broadcast")) {
            if (args.length == 0) {
                sender.sendMessage(this.prefix + "Benutze: /broadcast <Nachricht>");
            } else {
                StringBuilder message = new StringBuilder("");
                // Joins the arguments with single spaces, so args [Hi, all] gives Hi all; the
                // empty check leaves out the space before the first part.
                for (String part : args) {
                    if (!message.toString().equals(""))
                        message.append(" "); 
                    message.append(part);
                } 
                String messages = message.toString();
                // Colour codes that the sender types with & are converted before the message goes
                // out.
                messages = ChatColor.translateAlternateColorCodes('&', messages);
                Bukkit.getServer().broadcastMessage(this.prefix + messages);
            } 
        } else {
            sender.sendMessage("§cDazu hast du keine Rechte!");
        } 
        return true;
    }
}
