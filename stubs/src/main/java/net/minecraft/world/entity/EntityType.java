// Stand-in for the game's class net.minecraft.world.entity.EntityType: a kind of entity with its factory, category and size (the box of its entities).
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** LIGHTNING_BOLT and SPIDER, the vanilla types the mod spawns. */
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0f, 0f).m_20712_("lightning_bolt");
    public static final EntityType<Spider> f_20479_ = Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4f, 0.9f).m_20712_("spider");
    /** Host: the player type. */
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final int trackingRange, updateInterval;
    private final String name;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, int range, int interval, String name) {
        this.factory = factory; this.category = category; this.width = width; this.height = height;
        this.trackingRange = range; this.updateInterval = interval; this.name = name;
    }

    /** create: a new entity of this type in the level (not yet added). */
    public T m_20615_(Level level) { return factory.create(this, level); }
    /** The type's name as given to the builder. */
    public String m_147048_() { return name; }
    public String getName() { return name; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    @Override public String toString() { return name; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;
        private int range = 5, interval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        /** of. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        /** sized. */
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /** clientTrackingRange / updateInterval. */
        public Builder<T> m_20702_(int r) { range = r; return this; }
        public Builder<T> m_20717_(int i) { interval = i; return this; }
        /** build. */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, range, interval, name); }
    }
}
