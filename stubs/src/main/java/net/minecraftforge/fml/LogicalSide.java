// Stand-in for the game's class net.minecraftforge.fml.LogicalSide: which logical side (client or server) an event comes from.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
