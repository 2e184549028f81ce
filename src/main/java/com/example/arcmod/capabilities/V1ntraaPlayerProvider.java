/*
 * Attaches one flag holder to a player and exposes it through Forge's capability lookup.
 * getCapability returns the holder only for V1NTRAA_PLAYER_CAPABILITY and an empty optional for
 * any other capability. The flag is stored in and restored from a compound tag under the key
 * isPlayerOrion, so it persists with the player's data.
 */
package com.example.arcmod.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class V1ntraaPlayerProvider implements ICapabilitySerializable<CompoundTag> {

    private final V1ntraaPlayerCapability capability =
            new V1ntraaPlayerCapability();
    /**
     * Built around the single holder field, so every lookup shares the object that serializeNBT
     * reads.
     */
    private final LazyOptional<V1ntraaPlayerCapability> optional =
            LazyOptional.of(() -> capability);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap, @Nullable Direction side) {
        return ModCapabilities.V1NTRAA_PLAYER_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("isPlayerOrion", capability.isV1ntraa());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // The key must stay identical to the one written in serializeNBT.
        capability.setV1ntraa(nbt.m_128471_("isPlayerOrion"));
    }
}
