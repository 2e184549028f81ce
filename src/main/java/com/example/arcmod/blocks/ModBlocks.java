/*
 * Declares the mod's blocks in a DeferredRegister under the arcmod namespace. Each entry is a
 * supplier, so no block object is built until Forge fires block registration after register(bus)
 * has attached the register to the mod event bus. Two entries use the custom classes ElectricBlock
 * and KizilCevherBlock; the rest are plain Block instances that differ only in the values passed
 * to the property builder calls.
 */
package com.example.arcmod.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members; it is never instantiated.
 */
public class ModBlocks {

    /**
     * Every RegistryObject field below is created from this register, so their get() calls only
     * return a block once the register has run on the event bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "arcmod");

    // Reaktor Parcasi Cevheri - isik seviyesi 7
    public static final RegistryObject<Block> REACTOR_ORE =
            BLOCKS.register("reactor_ore",
                    () -> new Block(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60913_(5f, 6f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60953_(state -> 7)));

    // Kizil Kod Cevheri - yalnizca netherite kazmayla kazilir
        public static final RegistryObject<Block> KIZIL_KOD_CEVHER =
            BLOCKS.register("kizil_kod_cevher",
                () -> new KizilCevherBlock(
                    BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283816_)
                        .m_60913_(5f, 6f)
                        .m_60918_(SoundType.f_56742_)));

    // Kizil Kod Cevher Blok
        public static final RegistryObject<Block> KIZIL_KOD_CEVHER_BLOK =
            BLOCKS.register("kizil_kod_cevher_blok",
                () -> new Block(BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283816_)
                        .m_60913_(6f, 8f)
                        .m_60918_(SoundType.f_56725_)));

    // Katman Kayasi
        public static final RegistryObject<Block> KATMAN_KAYASI =
            BLOCKS.register("katman_kayasi",
                () -> new Block(BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283947_)
                        .m_60913_(4f, 6f)
                        .m_60918_(SoundType.f_154677_)));

    // Elektrik Blok - isik seviyesi 15, temas eden canlilara efekt verir
    public static final RegistryObject<Block> ELEKTRIK_BLOK =
            BLOCKS.register("elektrik_blok",
                    () -> new ElectricBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_284180_(MapColor.f_283906_)
                                    .m_60913_(5f, 6f)
                                    .m_60918_(SoundType.f_56743_)
                                    .m_60953_(state -> 15)));

    /**
     * Call once during mod construction with the mod event bus; until then the suppliers above are
     * never invoked.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
