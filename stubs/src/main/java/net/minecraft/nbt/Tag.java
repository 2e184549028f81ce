// Stand-in for the game's class net.minecraft.nbt.Tag: a value in an NBT tree.
package net.minecraft.nbt;

public interface Tag {
    /** Host: a deep copy. */
    Tag copy();
}
