/*
 * Acts as the mod's entry point. The constructor takes the mod event bus, hands it to the item,
 * block, entity, particle and worldgen registries, and adds the common-setup and
 * capability-registration listeners to it. The instance itself goes on the Forge bus so its
 * annotated command handler runs. A generic Entity listener attaches four capability providers to
 * each Player. Network registration is deferred into the common-setup work queue, while the four
 * capability interfaces are registered on the capability event.
 */
package com.example.arcmod;

import com.example.arcmod.blocks.ModBlocks;
import com.example.arcmod.capabilities.Beratu77Capability;
import com.example.arcmod.capabilities.Beratu77Provider;
import com.example.arcmod.capabilities.KizilPlayerCapability;
import com.example.arcmod.capabilities.KizilPlayerProvider;
import com.example.arcmod.capabilities.LavaPlayerCapability;
import com.example.arcmod.capabilities.LavaPlayerProvider;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.capabilities.V1ntraaPlayerCapability;
import com.example.arcmod.capabilities.V1ntraaPlayerProvider;
import com.example.arcmod.commands.ModCommands;
import com.example.arcmod.entities.ModEntities;
import com.example.arcmod.items.ArcModItems;
import com.example.arcmod.network.ModNetwork;
import com.example.arcmod.particles.ModParticles;
import com.example.arcmod.worldgen.ModConfiguredFeatures;
import com.example.arcmod.worldgen.ModPlacedFeatures;
import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The loader builds this class once and matches it to the mod through the MOD_ID value.
 */
@Mod(ArcMod.MOD_ID)
public class ArcMod {
    
    public static final String MOD_ID = "arcmod";
    public static final String MOD_NAME = "U77 Team Pack";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ArcMod() {
        IEventBus modEventBus = 
                FMLJavaModLoadingContext.get().getModEventBus();

        // Item/Block/Entity/Particle registration
        ArcModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModParticles.register(modEventBus);
        
        // Worldgen registration
        ModConfiguredFeatures.CONFIGURED_FEATURES.register(modEventBus);
        ModPlacedFeatures.PLACED_FEATURES.register(modEventBus);

        // Both events fire on the mod bus, not the Forge bus, so they are added here rather than
        // picked up through @SubscribeEvent.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onRegisterCapabilities);
        
        // Registering the instance is what lets the @SubscribeEvent method onRegisterCommands
        // receive RegisterCommandsEvent from the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);
        
        // Entity capabilities
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, this::attachCapabilities);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda later on the main thread rather than on the parallel setup
        // thread.
        event.enqueueWork(() -> {
            ModNetwork.register();
        });
    }

    private void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(KizilPlayerCapability.class);
        event.register(LavaPlayerCapability.class);
        event.register(V1ntraaPlayerCapability.class);
        event.register(Beratu77Capability.class);
    }

    // Attach capabilities to players
    private void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get providers; other entities pass through untouched. Each id has to be
        // unique per entity, because addCapability rejects a key that is already present.
        if (event.getObject() instanceof Player) {
            event.addCapability(ModCapabilities.KIZIL_PLAYER_ID, new KizilPlayerProvider());
            event.addCapability(ModCapabilities.LAVA_PLAYER_ID, new LavaPlayerProvider());
            event.addCapability(ModCapabilities.V1NTRAA_PLAYER_ID, new V1ntraaPlayerProvider());
            event.addCapability(ModCapabilities.BERATU77_PLAYER_ID, new Beratu77Provider());
        }
    }

    // Register commands
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs each time commands are registered, for example on server start or reload, each time
        // with a fresh dispatcher.
        ModCommands.register(event.getDispatcher());
    }
}
