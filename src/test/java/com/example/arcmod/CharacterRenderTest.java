package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arcmod.network.ModNetwork;
import com.example.arcmod.particles.GlitchParticle;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** How the characters are drawn on the client, and the glitch particle. */
class CharacterRenderTest {

    private static ResourceLocation tex(String name) {
        return new ResourceLocation("arcmod", "textures/entity/" + name + ".png");
    }

    private static MultiBufferSource.Recorder drawn() {
        return mc().playerRenders.get(client().m_20148_());
    }

    /** The vertices of the client player's last render drawn with the given texture, in order. */
    private static List<float[]> verts(ResourceLocation texture) {
        return drawn().draws.stream().filter(d -> d.type.texture.equals(texture)).flatMap(d -> d.vertices.stream()).toList();
    }

    @AfterEach
    void revert() { chat("/donus_u77 kaldir"); }

    // A Kizil player's vanilla parts are hidden, the kizil_adam layer drawn, the parts shown again after.
    @Test
    void kizilSkinReplacesThePlayerModel() {
        ResourceLocation skin = client().getSkinTextureLocation();
        chat("/donus_u77 kizil_adam");
        MultiBufferSource.Recorder r = drawn();
        assertEquals(0, r.vertices(skin));
        assertTrue(r.vertices(tex("kizil_adam")) > 0);
        var model = mc().playerRenderers.get(client().getModelName()).m_7200_();
        for (ModelPart part : new ModelPart[] {model.f_102808_, model.f_102810_, model.f_102811_, model.f_102812_,
                model.f_102813_, model.f_102814_, model.f_102809_, model.f_103378_, model.f_103374_,
                model.f_103375_, model.f_103376_, model.f_103377_}) {
            assertTrue(part.f_104207_);
        }
    }

    // Lava8891, V1ntraa and Beratu77 each draw their own texture over the player, no other's.
    @Test
    void eachCharacterLayerDrawsOnlyForItsCharacter() {
        String[][] chars = {{"lava", "lava8891"}, {"v1ntraa", "v1ntraa"}, {"beratu77", "beratu77"}};
        tick(1);
        for (String[] c : chars) assertEquals(0, drawn().vertices(tex(c[1])), c[1]);
        for (String[] c : chars) {
            chat("/donus_u77 " + c[0]);
            MultiBufferSource.Recorder r = drawn();
            assertTrue(r.vertices(client().getSkinTextureLocation()) > 0);
            for (String[] other : chars) {
                assertEquals(other == c, r.vertices(tex(other[1])) > 0, c[1] + " draws " + other[1]);
            }
            chat("/donus_u77 kaldir");
        }
    }

    // A character's layer crouches with the player's body.
    @Test
    void layersFollowACrouchingBody() {
        for (String[] c : new String[][] {{"lava", "lava8891"}, {"v1ntraa", "v1ntraa"}, {"beratu77", "beratu77"}}) {
            chat("/donus_u77 " + c[0]);
            client().setShiftKeyDown(true);
            tick(1);
            List<float[]> skin = verts(client().getSkinTextureLocation()), layer = verts(tex(c[1]));
            assertEquals(skin.size(), layer.size(), c[1]);
            for (int i = 0; i < skin.size(); i++) assertArrayEquals(skin.get(i), layer.get(i), 1e-6F, c[1] + " vertex " + i);
            client().setShiftKeyDown(false);
            chat("/donus_u77 kaldir");
        }
        // Kizil: the layer's body (its second part, vertices 24..47) leans when the player crouches
        chat("/donus_u77 kizil_adam");
        tick(1);
        List<float[]> standing = verts(tex("kizil_adam"));
        client().setShiftKeyDown(true);
        tick(1);
        List<float[]> crouching = verts(tex("kizil_adam"));
        client().setShiftKeyDown(false);
        assertFalse(IntStream.range(24, 48).allMatch(i -> Arrays.equals(standing.get(i), crouching.get(i))));
    }

    // The glitch aura spawns glitch particles on the client through GlitchParticle.Provider; they fade out.
    @Test
    void glitchParticleFadesOverItsLife() {
        chat("/donus_u77 kizil_adam");
        ModNetwork.sendKizilToggle(103);
        tick(2);
        GlitchParticle p = (GlitchParticle) mc().particleEngine.particles.stream()
                .filter(x -> x instanceof GlitchParticle).reduce((a, b) -> b).orElseThrow();
        assertNotNull(p.sprite);
        ModNetwork.sendKizilToggle(103);
        float last = p.f_107230_;
        tick(1);
        while (p.isAlive()) {
            assertEquals(0.7 * (1.0 - (double) p.f_107224_ / p.f_107225_), p.f_107230_, 1e-5);
            assertTrue(p.f_107230_ < last);
            last = p.f_107230_;
            tick(1);
        }
        assertFalse(mc().particleEngine.particles.contains(p));
    }
}
