// Stand-in for Bukkit's static access point: answers the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static CommandSender getConsoleSender() { return server.console; }

    public static Server getScheduler() { return server; }
}
