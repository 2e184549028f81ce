// Stand-in for the game's class net.minecraft.client.player.AbstractClientPlayer: a player on the client, with its skin model ("default"/"slim") and skin texture.
package net.minecraft.client.player;

import java.awt.image.BufferedImage;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    /** "default" (wide arms) or "slim"; like the game's default skins it follows from the UUID. */
    public String skinModel;

    protected AbstractClientPlayer(ClientLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        skinModel = (uuid.hashCode() & 1) == 0 ? "default" : "slim";
    }

    public String getModelName() { return skinModel; }

    /** The default skin for the model; the host paints it (a dynamic texture) on first use. */
    public ResourceLocation getSkinTextureLocation() {
        boolean slim = "slim".equals(skinModel);
        ResourceLocation loc = new ResourceLocation("minecraft", "textures/entity/player/" + (slim ? "slim/alex" : "wide/steve") + ".png");
        if (!RenderType.hasTexture(loc)) {
            BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++)
                    // head skin-coloured, legs trousers-coloured, the rest shirt-coloured
                    skin.setRGB(x, y, y < 16 ? 0xFFC69C7E : y < 32 && x < 16 || y >= 48 && x < 32 ? 0xFF3B3B8C : slim ? 0xFF4F9A3C : 0xFF2DAFA8);
            RenderType.registerTexture(loc, skin);
        }
        return loc;
    }
}
