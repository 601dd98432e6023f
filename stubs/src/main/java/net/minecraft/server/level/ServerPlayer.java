// Stand-in for Minecraft 1.19.2's ServerPlayer: the server side of a player, in a ServerLevel of a MinecraftServer; restoring from the old player on respawn fires Forge's Clone event.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.ProfilePublicKey;
import net.minecraftforge.event.ForgeEventFactory;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ProfilePublicKey key) {
        super(level, new BlockPos(0, 1, 0), 0.0F, profile, key);
        this.f_8924_ = server;
    }

    public PlayerAdvancements m_8960_() { return advancements; }
    @Override public MinecraftServer m_20194_() { return f_8924_; }

    /** Copies what survives a respawn (everything when keepEverything, else nothing but capabilities via the Clone event). */
    public void m_9015_(ServerPlayer that, boolean keepEverything) {
        if (keepEverything) {
            m_150109_().m_36006_(that.m_150109_());
            m_21153_(that.m_21223_());
        }
        ForgeEventFactory.onPlayerClone(this, that, !keepEverything);
    }
}
