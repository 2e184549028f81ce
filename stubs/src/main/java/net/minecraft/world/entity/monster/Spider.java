// Stand-in for the game's class net.minecraft.world.entity.monster.Spider: the spider mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Spider extends Mob {
    public Spider(EntityType<? extends Spider> type, Level level) {
        super(type, level);
        // Movement speed stays 0.1 here; the game's spiders have 0.3.
        m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(16);
        m_21153_(16);
    }
}
