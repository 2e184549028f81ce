// Stand-in for the game's class net.minecraft.nbt.ByteTag: an NBT byte (booleans are stored as 0/1).
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public ByteTag copy() { return this; }
    @Override public String toString() { return value + "b"; }
}
