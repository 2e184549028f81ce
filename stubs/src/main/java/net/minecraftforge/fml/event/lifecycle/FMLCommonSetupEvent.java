// Stand-in for the game's class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: common setup, posted on the mod bus by the loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
