// Stand-in for Minecraft 1.19.2's ServerLevel: adds, ticks and removes entities and tells listening clients what happens.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level implements ServerLevelAccessor {
	/** What a client learns from the server about this level; the client side registers one. */
	public interface Listener {
		default void entityAdded(Entity e) {}

		default void entityRemoved(Entity e) {}

		default void entityEvent(Entity e, byte event) {}

		default void sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

		default void particles(ParticleOptions p, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

		default void levelEvent(@Nullable Player except, int type, BlockPos pos, int data) {}

		default void blockChanged(BlockPos pos, BlockState old, BlockState now) {}
	}

	public final List<Listener> listeners = new ArrayList<>();
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

	public MinecraftServer m_7654_() { return server; }

	public ServerLevel m_6018_() { return this; }

	public Scoreboard m_6188_() { return server.m_129896_(); }

	public GameRules m_46469_() { return server.m_129900_(); }

	public List<ServerPlayer> m_6907_() { return players; }

	@Nullable public Entity m_8791_(UUID id) {
		for (Entity e : entitiesById.values()) if (!e.m_213877_() && e.m_20148_().equals(id)) return e;
		return null;
	}

	public boolean m_7967_(Entity entity) {
		// No EntityJoinLevelEvent is posted, so unlike under Forge no handler can cancel the add.
		if (entity.m_213877_() || entitiesById.containsKey(entity.m_19879_())) return false;
		if (m_8791_(entity.m_20148_()) != null) return false;
		entity.f_19853_ = this;
		if (entity instanceof ServerPlayer p && !players.contains(p)) players.add(p);
		track(entity);
		entity.onAddedToWorld();
		// Every player sees every entity of the level, as when the tracker starts following it
		if (entity instanceof ServerPlayer p) { for (Entity o : entityList()) if (o != p) o.m_6457_(p); }
		else for (ServerPlayer p : players) entity.m_6457_(p);
		listeners.forEach(l -> l.entityAdded(entity));
		return true;
	}

	public void addNewPlayer(ServerPlayer player) { m_7967_(player); }

	public void m_8793_(BooleanSupplier hasTime) {
		gameTime++;
		// Day time advances every tick here, ignoring the doDaylightCycle game rule the game
		// checks.
		dayTime++;
		m_46463_();
		for (Entity e : entityList()) {
			if (e.m_213877_()) continue;
			e.m_6043_();
			if (e.m_213877_() || e.m_20159_()) continue;
			tickEntity(e);
		}
		for (Entity e : entityList()) if (e.m_213877_()) removeEntity(e);
	}

	private void tickEntity(Entity e) {
		e.m_146867_();
		e.f_19797_++;
		e.m_8119_();
		// Only direct passengers are ticked; the game recurses into each passenger's own
		// passengers, so the top of a three-high stack goes unticked here.
		for (Entity passenger : new ArrayList<>(e.m_20197_())) {
			if (passenger.m_213877_() || passenger.m_20202_() != e) continue;
			passenger.m_146867_();
			passenger.f_19797_++;
			passenger.m_6083_();
		}
	}

	private void removeEntity(Entity e) {
		untrack(e);
		if (e instanceof ServerPlayer p) { players.remove(p); for (Entity o : entityList()) o.m_6452_(p); }
		else for (ServerPlayer p : players) e.m_6452_(p);
		e.onRemovedFromWorld();
		listeners.forEach(l -> l.entityRemoved(e));
	}

	public void m_7605_(Entity entity, byte event) { listeners.forEach(l -> l.entityEvent(entity, event)); }

	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		listeners.forEach(l -> l.sound(except, x, y, z, sound, source, volume, pitch));
	}

	public void m_5898_(@Nullable Player except, int type, BlockPos pos, int data) { listeners.forEach(l -> l.levelEvent(except, type, pos, data)); }

	public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) { listeners.forEach(l -> l.blockChanged(pos, old, now)); }

	public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		listeners.forEach(l -> l.particles(p, false, x, y, z, count, dx, dy, dz, speed));
		// Every player is counted, whereas the game counts only players within 32 blocks, the
		// range for unforced particles.
		return players.size();
	}

	/** A long ray above the flat floor that passes no placed block meets nothing: answered at once instead of stepping along it. */
	@Override
	public BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		AABB box = new AABB(from, to).m_82400_(1.0D);
		if (from.m_82554_(to) < 64.0D || box.f_82289_ < 1.0D || blocks.keySet().stream().anyMatch(k -> box.m_82390_(Vec3.m_82512_(BlockPos.m_122022_(k))))) return super.m_45547_(ctx);
		Vec3 d = to.m_82546_(from);
		// This miss faces along the ray (to minus from), whereas the game's miss faces back toward
		// the start (from minus to).
		return BlockHitResult.m_82426_(to, Direction.m_122372_((float) d.f_82479_, (float) d.f_82480_, (float) d.f_82481_), new BlockPos(to));
	}

	public String toString() { return "ServerLevel[" + m_46472_().m_135782_() + "]"; }
}
