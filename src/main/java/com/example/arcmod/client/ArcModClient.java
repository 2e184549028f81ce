package com.example.arcmod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered only for the client distribution, on the mod event bus.
 */
@Mod.EventBusSubscriber(modid = "arcmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ArcModClient {
}
