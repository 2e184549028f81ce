// Stand-in for the game's class net.minecraftforge.common.capabilities.ICapabilitySerializable: a capability provider saved to and loaded from NBT.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider {
    T serializeNBT();
    void deserializeNBT(T nbt);
}
