// Stand-in for the game's class net.minecraftforge.eventbus.api.EventPriority: listener order on a bus.
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL }
