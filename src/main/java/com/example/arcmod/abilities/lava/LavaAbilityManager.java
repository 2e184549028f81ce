/*
 * Gives players whose lava capability flag is set a group of per-tick effects, split by side. The
 * server side keeps a +20 max-health modifier, stops sinking in lava and adds a speed modifier
 * while a sword is in the main hand. The client side spawns particles. onTick must be called each
 * tick for each player and returns at once when the flag is off, so leftover modifiers go away
 * only through onRevert. onTransform, onRevert and the tick path all look up the same fixed-UUID
 * modifiers and add one only when the lookup finds none.
 */
package com.example.arcmod.abilities.lava;

import com.example.arcmod.capabilities.ModCapabilities;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class LavaAbilityManager {

    /**
     * Fixed UUIDs identify this manager's modifiers, so later ticks can find exactly the ones
     * added here, skip adding them again, or remove them.
     */
    private static final UUID HEALTH_UUID = UUID.fromString("b2c3d4e5-6789-abcd-ef01-334455667788");
    private static final UUID SPEED_UUID = UUID.fromString("c3d4e5f6-789a-bcde-f012-445566778899");

    public static boolean isLava8891(Player player) {
        return ModCapabilities.getLava(player).isLava8891();
    }

    public static void onTick(Player player) {
        if (!isLava8891(player)) return;

        // Client and server each run their own tick, and the side check routes each to its own
        // half, so attribute changes happen only on the server.
        if (player.m_9236_().m_5776_()) {
            handleClient(player);
        } else {
            handleServer(player);
        }
    }

    private static void handleServer(Player player) {
        // Fire immunity
        player.m_20095_();

        // +10 kalp = +20 HP
        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
        if (healthAttr != null) {
            // The lookup keeps the modifier from being added again on every tick.
            if (healthAttr.m_22111_(HEALTH_UUID) == null) {
                healthAttr.m_22125_(new AttributeModifier(
                    HEALTH_UUID, "lava_health_boost", 20.0, AttributeModifier.Operation.ADDITION));
            }
            // Health is clamped down to the maximum whenever it exceeds it, for example after the
            // maximum has changed.
            if (player.m_21223_() > player.m_21233_()) {
                player.m_21153_(player.m_21233_());
            }
        }

        // Lav içindeyken aşağı doğru hareketi iptal et
        if (player.m_20077_()) {
            // The velocity is rebuilt with its vertical part floored at zero: a fall speed of -0.3
            // becomes 0, while an upward 0.2 is kept, so the player can rise but not sink. Fall
            // distance is reset, and the flag is set so the new motion is sent to the client.
            player.m_20334_(
                player.m_20184_().f_82479_,
                Math.max(player.m_20184_().f_82480_, 0.0),
                player.m_20184_().f_82481_
            );
            player.f_19789_ = 0;
            player.f_19864_ = true;
        }

        // Kılıç elindeyse hız artışı
        boolean holdingSword = isSword(player.m_21205_());
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            if (holdingSword) {
                // MULTIPLY_TOTAL with 4.0 multiplies the final speed by 1 + 4 = 5, so 0.1 becomes
                // 0.5. The modifier is removed on any tick without a sword, so switching items
                // ends the boost on the next tick.
                if (speedAttr.m_22111_(SPEED_UUID) == null) {
                    speedAttr.m_22125_(new AttributeModifier(
                        SPEED_UUID, "lava_sword_speed", 4.0, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
            } else {
                speedAttr.m_22120_(SPEED_UUID);
            }
        }
    }

    private static void handleClient(Player player) {
        // Lav içindeyken particle'lar
        if (player.m_20077_() && player.f_19797_ % 2 == 0) {
            // Every second tick in lava, three particles spawn within ±0.2 blocks horizontally and
            // 0.5 to 0.8 blocks up, drifting upward at 0.02.
            for (int i = 0; i < 3; i++) {
                double dx = (Math.random() - 0.5) * 0.4;
                double dy = Math.random() * 0.3;
                double dz = (Math.random() - 0.5) * 0.4;
                player.m_9236_().m_7106_(ParticleTypes.f_123756_,
                    player.m_20185_() + dx, player.m_20186_() + dy + 0.5, player.m_20189_() + dz,
                    0, 0.02, 0);
            }
        }

        // Ayak hizasında sürekli particle
        if (player.f_19797_ % 4 == 0) {
            // Every fourth tick, in lava or not, one particle appears within ±0.15 blocks, 0.1
            // above the feet.
            double dx = (Math.random() - 0.5) * 0.3;
            double dz = (Math.random() - 0.5) * 0.3;
            player.m_9236_().m_7106_(ParticleTypes.f_175834_,
                player.m_20185_() + dx, player.m_20186_() + 0.1, player.m_20189_() + dz,
                0, 0.03, 0);
        }
    }

    private static boolean isSword(ItemStack stack) {
        // The item's class is tested, so any SwordItem subclass counts and an empty hand does not.
        return stack.m_41720_() instanceof SwordItem;
    }

    public static void onTransform(Player player) {
        if (!player.m_9236_().m_5776_()) {
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            // Health is filled to the new maximum only when the modifier is newly added, so
            // transforming twice does not heal again.
            if (healthAttr != null && healthAttr.m_22111_(HEALTH_UUID) == null) {
                healthAttr.m_22125_(new AttributeModifier(
                    HEALTH_UUID, "lava_health_boost", 20.0, AttributeModifier.Operation.ADDITION));
                player.m_21153_(player.m_21233_());
            }
        }
    }

    public static void onRevert(Player player) {
        if (!player.m_9236_().m_5776_()) {
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            if (healthAttr != null) {
                // Removal comes before the clamp, so health above the restored maximum, e.g. 35
                // against a new maximum of 20, is cut to 20. The speed modifier is removed as well
                // because the tick path stops running once the flag is off.
                healthAttr.m_22120_(HEALTH_UUID);
                if (player.m_21223_() > player.m_21233_()) {
                    player.m_21153_(player.m_21233_());
                }
            }
            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
            if (speedAttr != null) speedAttr.m_22120_(SPEED_UUID);
        }
    }
}
