// Stand-in for the game's class net.minecraft.client.player.RemotePlayer: another player as this client sees it, following its server player's position.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class RemotePlayer extends AbstractClientPlayer {
    private final ServerPlayer source;

    public RemotePlayer(ClientLevel level, ServerPlayer source) {
        super(level, source.m_20148_(), source.getScoreboardName());
        this.source = source;
    }

    /** Takes over the server player's position, rotation, motion and visibility; returns itself. */
    public RemotePlayer follow() {
        m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
        setYRot(source.m_146908_());
        setXRot(source.m_146909_());
        m_20256_(source.m_20184_());
        m_6842_(source.isInvisible());
        if (source.m_213877_()) m_146870_();
        return this;
    }
}
