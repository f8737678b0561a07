/*
 * Handles /gamemode for senders with citysystem.gamemode. The first argument picks an index into
 * modes and names. With only a mode, a player sender gets that mode. With a second argument, the
 * online player it names gets it. Each affected player is told the German name of the mode.
 */
package de.pelvonor.citysystem.commands;

import de.pelvonor.citysystem.CitySystem;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor{
    
    /**
     * modes and names must stay in the same order, because one index reads both: index 1 picks
     * CREATIVE and the text Kreativmodus.
     */
    GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
    String[] names = {"Überlebensmodus", "Kreativmodus", "Abenteuermodus", "Zuschauermodus"};
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender.hasPermission("citysystem.gamemode")) {
	   // Only the exact strings 0 to 3 match, so "1" gives index 1. Input such as "4", "01" or no
	   // argument gives -1 and the usage line.
	   int mode = args.length == 0 ? -1 : Arrays.asList("0", "1", "2", "3").indexOf(args[0]);
	   if(mode < 0) {
		sender.sendMessage(CitySystem.prefix + "Benutze: /gamemode <0|1|2|3> [Spieler]");
	   } else if(args.length == 1 && sender instanceof Player) {
		((Player) sender).setGameMode(modes[mode]);
		sender.sendMessage("§6Du bist nun im " + names[mode] + ".");
	   } else if(args.length == 1 || Bukkit.getServer().getPlayer(args[1]) == null) {
		// Reached when the console gives only a mode, since it has no game mode of its own, or
		// when args[1] names no online player.
		sender.sendMessage("§cDer Spieler ist nicht online.");
	   } else {
		Player target = Bukkit.getServer().getPlayer(args[1]);
		target.setGameMode(modes[mode]);
		sender.sendMessage("§6" + target.getDisplayName() + " ist nun im " + names[mode] + ".");
		target.sendMessage("§6Du bist nun im " + names[mode] + ".");
	   }
	}else {
	  sender.sendMessage("§cDazu hast du keine Rechte!");
	}
	return true;
    }

}
