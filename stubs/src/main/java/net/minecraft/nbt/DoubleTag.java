// Stand-in for the game's class net.minecraft.nbt.DoubleTag: an NBT double (attribute values are saved as these).
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public DoubleTag copy() { return this; }
    @Override public String toString() { return value + "d"; }
}
