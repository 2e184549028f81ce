// Stand-in for the game's class net.minecraftforge.common.capabilities.CapabilityDispatcher: host helper that asks an object's attached providers in turn and saves them.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityDispatcher implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> providers;

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> providers) { this.providers = new LinkedHashMap<>(providers); }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : providers.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            // A provider that returns null is skipped in this stub, whereas Forge's dispatcher
            // throws and expects LazyOptional.empty() instead.
            if (r != null && r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /** Each serializable provider's tag under its id. */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        providers.forEach((id, p) -> { if (p instanceof ICapabilitySerializable<?> s) tag.put(id.toString(), s.serializeNBT()); });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeNBT(CompoundTag tag) {
        providers.forEach((id, p) -> {
            Tag t = tag.get(id.toString());
            if (t != null && p instanceof ICapabilitySerializable s) s.deserializeNBT(t);
        });
    }
}
