// Stand-in for the game's class net.minecraft.client.particle.ParticleEngine: the registered particle providers and the live client particles, ticked each client tick.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public static final int MAX_PARTICLES = 16384;

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    /** Registers a provider made from the type's sprite set (assets/<ns>/particles/<name>.json of its registry name). */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Loads the sprite set at once and fails for an unregistered type; the game instead gives
        // the provider a sprite set that it fills when resources reload.
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        if (id == null) throw new IllegalStateException("Particle type is not registered: " + type);
        register(type, registration.create(SpriteSet.load(id)));
    }

    /** Makes the particle through its type's provider (none: nothing is made). */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle p = provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (p != null) {
            // One cap covers all particles here, whereas the game keeps a separate capped queue
            // per render type.
            if (particles.size() >= MAX_PARTICLES) particles.remove(0);
            particles.add(p);
        }
        return p;
    }

    public void tick() {
        for (Particle p : new ArrayList<>(particles)) p.m_5989_();
        particles.removeIf(p -> !p.isAlive());
    }

    public void clear() { particles.clear(); }
}
