// Stand-in for the game's class net.minecraft.world.item.BlockItem: the item form of a block (remembers which item each block has).
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

    public BlockItem(Block block, Item.Properties props) {
        super(props);
        BY_BLOCK.put(block, this);
    }

    /** Host: the item made for the block (air when it has none), e.g. for block drops. */
    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
}
