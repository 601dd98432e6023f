// Stand-in for Minecraft 1.19.2's ClientLevel: the client's copy of a level (its blocks read through, its entities and block entities copied).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
    private final Minecraft minecraft;
    /** The server's level this one copies: one process holds both, so the block states are read from it. */
    public final ServerLevel server;
    private final List<Player> players = new ArrayList<>();

    public ClientLevel(Minecraft minecraft, ServerLevel server) {
        super(server.m_46472_(), true);
        this.minecraft = minecraft;
        this.server = server;
    }

    @Override public Scoreboard m_6188_() { return server.m_6188_(); }

    @Override public GameRules m_46469_() { return server.m_46469_(); }

    @Override public List<Player> m_6907_() { return players; }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }

    @Override public long m_46467_() { return server.m_46467_(); }

    @Override public long m_46468_() { return server.m_46468_(); }

    /** Adds an entity copy under the server entity's id (as the spawn packet does). */
    public void m_104627_(int id, Entity entity) {
        entity.m_20234_(id);
        entity.f_19853_ = this;
        if (entity instanceof Player p && !players.contains(p)) players.add(p);
        track(entity);
        entity.onAddedToWorld();
    }

    public void m_104739_(int id, Entity.RemovalReason reason) {
        Entity e = entitiesById.get(id);
        if (e == null) return;
        e.m_142467_(reason);
        untrack(e);
        players.remove(e);
        e.onRemovedFromWorld();
    }

    public Iterable<Entity> m_104735_() { return entityList(); }

    /** A block entity copy, kept where the server has one. */
    public void putBlockEntity(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(be.m_58899_(), be);
        be.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** The client only plays what its own player causes; other sounds arrive from the server. */
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except == minecraft.f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        minecraft.m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, RandomSource.m_216327_(), x, y, z));
    }

    /** Level events are the game's own effects (vanilla sounds and particles by number); the stand-in's client has none of them. */
    @Override
    public void m_5898_(Player except, int type, BlockPos pos, int data) {}

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        minecraft.f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }

    @Override
    public String toString() { return "ClientLevel[" + m_46472_() + "]"; }
}
