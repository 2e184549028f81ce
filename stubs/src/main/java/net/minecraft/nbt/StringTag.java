// Stand-in for the game's class net.minecraft.nbt.StringTag: an NBT string (attribute modifier names are saved as these).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public StringTag copy() { return this; }
    @Override public String toString() { return '"' + value + '"'; }
}
