// Stand-in for the game's class net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: client setup, posted on the mod bus by ClientHooks.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
