// Stand-in for the game's class net.minecraft.client.renderer.texture.OverlayTexture: packed overlay coordinates (hurt/white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No overlay: u 0 (no white flash), v 10 (not hurt). */
    public static final int f_118083_ = pack(0, 10);

    public static int pack(int u, int v) { return u | v << 16; }
}
