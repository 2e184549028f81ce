/*
 * Attaches one flag holder to a player and exposes it through Forge's capability lookup.
 * getCapability answers only for BERATU77_PLAYER_CAPABILITY and returns an empty optional for any
 * other capability. The flag is written to and read from a compound tag under the key
 * isPlayerNova, so it follows the player's saved data.
 */
package com.example.arcmod.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Beratu77Provider implements ICapabilitySerializable<CompoundTag> {

    private final Beratu77Capability capability = new Beratu77Capability();
    /**
     * The optional always resolves to this same holder instance, so changes made through the
     * capability are exactly what serializeNBT later writes.
     */
    private final LazyOptional<Beratu77Capability> optional = LazyOptional.of(() -> capability);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap,
            @Nullable Direction side) {
        return ModCapabilities.BERATU77_PLAYER_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("isPlayerNova", capability.isBeratu77());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // The key read here must match the one written in serializeNBT.
        capability.setBeratu77(nbt.m_128471_("isPlayerNova"));
    }
}
