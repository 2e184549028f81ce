/*
 * Attaches one flag holder to a player and serves it through Forge's capability lookup. Only
 * LAVA_PLAYER_CAPABILITY returns the holder; other capabilities get an empty optional. The flag is
 * saved to and loaded from a compound tag under the key isPlayerEmber.
 */
package com.example.arcmod.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LavaPlayerProvider implements ICapabilitySerializable<CompoundTag> {

    private final LavaPlayerCapability capability = new LavaPlayerCapability();
    /**
     * The same holder is returned on every lookup, so what callers set is what gets written out.
     */
    private final LazyOptional<LavaPlayerCapability> optional =
            LazyOptional.of(() -> capability);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap, @Nullable Direction side) {
        return ModCapabilities.LAVA_PLAYER_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("isPlayerEmber", capability.isLava8891());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Reads the same key that serializeNBT writes.
        capability.setLava8891(nbt.m_128471_("isPlayerEmber"));
    }
}
