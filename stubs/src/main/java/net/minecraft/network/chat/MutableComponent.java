// Stand-in for the game's class net.minecraft.network.chat.MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModLoader;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    private final String text;
    private final boolean translate;
    private Style style = Style.EMPTY;

    MutableComponent(String text, boolean translate) { this.text = text; this.translate = translate; }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) { style = style.applyFormat(format); return this; }

    @Override
    public String getString() { return translate ? lang(ModLoader.getModId()).getOrDefault(text, text) : text; }

    /**
     * Unlike the game's language, which merges every loaded namespace, only the running mod's file
     * is read, and it is cached per mod id; with no mod id, nothing is translated.
     */
    private static synchronized Map<String, String> lang(String modid) {
        if (modid == null) return Map.of();
        return LANG.computeIfAbsent(modid, id -> {
            try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                if (in == null) return Map.of();
                Map<String, String> m = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
                return m == null ? Map.of() : m;
            } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        });
    }

    @Override public String toString() { return getString(); }
}
