// Stand-in for the game's class net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: hands the loading mod its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public IEventBus getModEventBus() {
        IEventBus bus = ModLoader.getModEventBus();
        if (bus == null) throw new IllegalStateException("No mod is being loaded");
        return bus;
    }
}
