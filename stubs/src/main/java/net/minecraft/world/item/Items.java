// Stand-in for the game's class net.minecraft.world.item.Items: the vanilla items the mod names, plus the tools its tests hold.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final Map<Item, String> NAMES = new IdentityHashMap<>();

    public static final Item AIR = named("air", new Item(new Item.Properties()));
    /** The chest-slot item the mod calls the reactor chest: keys the shared ability cooldowns, turns on time slow when worn. */
    public static final Item f_42127_ = named("reactor_chest", new Item(new Item.Properties().stacksTo(1)));
    // Host: tools for mining the kizil ore and for the lava character's sword check.
    public static final Item NETHERITE_PICKAXE = named("netherite_pickaxe", new PickaxeItem(Tiers.NETHERITE, new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = named("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, new Item.Properties()));
    public static final Item DIAMOND_SWORD = named("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));

    private static Item named(String name, Item item) {
        NAMES.put(item, "minecraft:" + name);
        return item;
    }

    /** Host: the item's id ("minecraft:..." for these, the registry key for the mod's). */
    public static String nameOf(Item item) {
        String name = NAMES.get(item);
        if (name != null) return name;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return key != null ? key.toString() : item.getClass().getSimpleName();
    }
}
