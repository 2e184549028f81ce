// Stand-in for the game's class net.minecraftforge.registries.DeferredRegister: collects a mod's entries and creates them when the loader fires registration.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private static final List<DeferredRegister<?>> ON_BUS = new ArrayList<>();

    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private IEventBus bus;
    private boolean fired;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> registryKey, String modid) {
        return new DeferredRegister<>(ForgeRegistries.byKey(registryKey), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (fired) throw new IllegalStateException("Cannot add entries after registration was fired: " + name);
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        for (RegistryObject<? extends T> o : entries.keySet())
            if (o.getId().equals(ro.getId())) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put(ro, sup);
        return ro;
    }

    /** Hooks this register to the mod bus: its entries are made when the loader fires registration. */
    public void register(IEventBus bus) {
        if (this.bus != null) throw new IllegalStateException("DeferredRegister registered twice");
        this.bus = bus;
        // Forge hooks a RegisterEvent listener to the bus; this stub only records the register in
        // ON_BUS for the loader's fireRegistration.
        synchronized (ON_BUS) { ON_BUS.add(this); }
    }

    /** Host: creates every entry of the registers hooked to `bus`: blocks, then items, then the rest in hook order. */
    public static void fireRegistration(IEventBus bus) {
        List<DeferredRegister<?>> regs;
        synchronized (ON_BUS) { regs = new ArrayList<>(ON_BUS); }
        regs.removeIf(r -> r.bus != bus);
        // Each register makes all its entries in one pass; Forge instead fires one RegisterEvent
        // per registry.
        regs.sort(Comparator.comparingInt(r -> r.registry == ForgeRegistries.BLOCKS ? 0 : r.registry == ForgeRegistries.ITEMS ? 1 : 2));
        for (DeferredRegister<?> r : regs) r.createEntries();
    }

    @SuppressWarnings("unchecked")
    private void createEntries() {
        fired = true;
        entries.forEach((ro, sup) -> {
            if (ro.value != null) return;
            T v = sup.get();
            if (v == null) throw new IllegalStateException("Registry entry supplier returned null: " + ro.getId());
            registry.register(ro.getId(), v);
            ((RegistryObject<T>) ro).value = v;
        });
    }
}
