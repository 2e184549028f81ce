/*
 * Registers the mod's items and one creative tab through two deferred registers in the "arcmod"
 * namespace. Block items call get() on ModBlocks inside their suppliers, so the block registry
 * must already hold those blocks when the item suppliers run. The tab then pulls its items from
 * the RegistryObjects declared here. register attaches both registrars to the mod event bus and
 * must be called during setup.
 */
package com.example.arcmod.items;

import com.example.arcmod.blocks.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcModItems {

    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "arcmod");

    // ── Blok Eşyalar ──────────────────────────────────────────────
    public static final RegistryObject<Item> REACTOR_ORE = ITEMS.register("reactor_ore",
        () -> new BlockItem(ModBlocks.REACTOR_ORE.get(), new Item.Properties())
    );

    // ── Özel Eşyalar ──────────────────────────────────────────────
    public static final RegistryObject<Item> ARC_FRAGMENT = ITEMS.register("arc_fragment",
        () -> new ArcFragmentItem(new Item.Properties())
    );

    public static final RegistryObject<Item> KIZIL_FRAGMENT = ITEMS.register("kizil_fragment",
        () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> KIZIL_KOD_CEVHER = ITEMS.register("kizil_kod_cevher",
        () -> new BlockItem(ModBlocks.KIZIL_KOD_CEVHER.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> KIZIL_KOD_CEVHER_BLOK = ITEMS.register("kizil_kod_cevher_blok",
        () -> new BlockItem(ModBlocks.KIZIL_KOD_CEVHER_BLOK.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> KATMAN_KAYASI = ITEMS.register("katman_kayasi",
        () -> new BlockItem(ModBlocks.KATMAN_KAYASI.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ELEKTRIK_BLOK = ITEMS.register("elektrik_blok",
        () -> new BlockItem(ModBlocks.ELEKTRIK_BLOK.get(), new Item.Properties())
    );

    // ── Creative Tab ──────────────────────────────────────────────
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "arcmod");

    /**
     * Each builder argument is a supplier or callback, so the item get() calls inside run only
     * when the tab asks for its icon or contents, which is after item registration.
     */
    public static final RegistryObject<CreativeModeTab> ARC_TAB = TABS.register("arcmod_tab",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("U77 Team Pack"))
            .m_257737_(() -> ELEKTRIK_BLOK.get().m_7968_())
            .m_257501_((params, output) -> {
                output.m_246326_(REACTOR_ORE.get());
                output.m_246326_(ARC_FRAGMENT.get());
                output.m_246326_(KIZIL_FRAGMENT.get());
                output.m_246326_(KIZIL_KOD_CEVHER.get());
                output.m_246326_(KIZIL_KOD_CEVHER_BLOK.get());
                output.m_246326_(ELEKTRIK_BLOK.get());
            })
            .m_257652_()
    );

    /**
     * ITEMS is attached before TABS, both on the same mod bus. A registrar left unattached leaves
     * all of its fields unbound.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        TABS.register(eventBus);
    }
}
