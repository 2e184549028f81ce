// Stand-in for the game's class net.minecraftforge.server.ServerLifecycleHooks: knows the running (integrated) server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;
    public static MinecraftServer getCurrentServer() { return currentServer; }
    /** Host: set by MinecraftServer when it is created (null when it stops). */
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
