// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.Attributes: the attributes the mod reads and modifies (names and defaults from the mod's comments).
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    private Attributes() {}
    /** max health (20), movement speed (0.1), attack damage (1), and the one the mod calls scale (1). */
    public static final Attribute f_22276_ = new Attribute("max_health", 20, 1, 1024),
            f_22279_ = new Attribute("movement_speed", 0.1, 0, 1024),
            f_22281_ = new Attribute("attack_damage", 1, 0, 2048),
            f_22283_ = new Attribute("scale", 1, 0.0625, 16);
}
