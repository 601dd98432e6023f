// Stand-in for Minecraft 1.19.2's LocalPlayer: the client's copy of the single-player player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    protected final Minecraft f_108619_;
    /** The server's player this one copies (its game mode decides creative and spectator). */
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.m_36316_());
        this.f_108619_ = minecraft;
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean m_7500_() { return serverPlayer.m_7500_(); }

    @Override
    public boolean m_5833_() { return serverPlayer.m_5833_(); }

    /** Closing a container on the client also closes its screen. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        f_108619_.m_91152_(null);
    }
}
