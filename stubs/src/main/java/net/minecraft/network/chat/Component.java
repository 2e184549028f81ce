// Stand-in for the game's class net.minecraft.network.chat.Component: chat text (literal or translated through the loaded mod's en_us.json).
package net.minecraft.network.chat;

public interface Component {
    /** The plain text (§ codes are kept, as in the game). */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
    /** translatable: resolved from the mod's assets/<modid>/lang/en_us.json, else the key itself */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }
    /** empty */
    static MutableComponent m_237119_() { return new MutableComponent("", false); }
}
