/*
 * Attaches one flag holder to a player and hands it out through Forge's capability lookup. Only
 * KIZIL_PLAYER_CAPABILITY yields the holder; any other capability gets an empty optional. The flag
 * round-trips through a compound tag under the key isKizilAdam, keeping it across saves.
 */
package com.example.arcmod.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KizilPlayerProvider implements ICapabilitySerializable<CompoundTag> {

    private final KizilPlayerCapability capability = new KizilPlayerCapability();
    /**
     * Wraps the single holder field, so every lookup sees and changes the same object that
     * serialization reads.
     */
    private final LazyOptional<KizilPlayerCapability> optional = LazyOptional.of(() -> capability);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return ModCapabilities.KIZIL_PLAYER_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("isKizilAdam", capability.isKizilAdam());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Uses the same key as serializeNBT; changing one without the other loses the stored flag.
        capability.setKizilAdam(nbt.m_128471_("isKizilAdam"));
    }
}
