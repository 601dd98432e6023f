// Stand-in for Minecraft 1.19.2's Level: a map of block states (flat floor at y=0), block entities and a list of entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor, AutoCloseable {
	public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final WorldBorder worldBorder = new WorldBorder();
	protected final Map<Long, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
	protected final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
	protected long gameTime, dayTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; f_46443_ = clientSide; }

	private static ResourceKey<Level> key(String id) {
		return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation(id));
	}

	public ResourceKey<Level> m_46472_() { return dimension; }

	public boolean m_5776_() { return f_46443_; }

	@Nullable public MinecraftServer m_7654_() { return null; }

	public abstract Scoreboard m_6188_();

	public abstract GameRules m_46469_();

	public WorldBorder m_6857_() { return worldBorder; }

	public long m_46467_() { return gameTime; }

	public long m_46468_() { return dayTime; }

	public Difficulty m_46791_() { return m_7654_() == null ? Difficulty.NORMAL : m_7654_().difficulty(); }

	/**
	 * Every position and time get a freshly built instance, whereas vanilla scales local
	 * difficulty by day time, moon phase and how long the chunk has been lived in.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

	public static boolean m_46741_(BlockPos pos) { return pos.m_123342_() >= -20000000 && pos.m_123342_() < 20000000 && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000; }

	// ---- blocks ----
	public BlockState m_8055_(BlockPos pos) {
		BlockState s = blocks.get(pos.m_121878_());
		if (s != null) return s;
		int y = pos.m_123342_();
		// A position never set reads as a flat world, one block kind at y=0, another from y=-1
		// down to the build floor, air elsewhere; vanilla generates terrain instead.
		return y == 0 ? Blocks.f_50440_.m_49966_() : y < 0 && y >= m_141937_() ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
	}

	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

	@Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

	@SuppressWarnings("unchecked")
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (m_151570_(pos)) return false;
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		blocks.put(pos.m_121878_(), state);
		if (!f_46443_) old.m_60753_(this, pos, state, false);
		BlockEntity be = blockEntities.get(pos);
		if (be != null) {
			if (state.m_60734_() instanceof EntityBlock && old.m_60713_(state.m_60734_())) be.m_155250_(state);
			else m_46747_(pos);
		}
		if (state.m_60734_() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) {
			BlockEntity n = eb.m_142194_(pos, state);
			if (n != null) m_151523_(n);
		}
		be = blockEntities.get(pos);
		if (be != null) {
			BlockEntityTicker<BlockEntity> t = state.m_155944_(this, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.m_58903_());
			if (t != null) tickers.put(pos, t); else tickers.remove(pos);
		}
		if (!f_46443_) state.m_60696_(this, pos, old, false);
		m_7260_(pos, old, state, flags);
		// Only flag bit 1 changes anything here, telling the six neighbours; no neighbour shape
		// updates or lighting run, which vanilla does unless bit 16 is set.
		if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
		return true;
	}

	public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}

	public void m_151523_(BlockEntity be) {
		be.m_142339_(this);
		be.m_6339_();
		// Unlike vanilla, the block at the position is not checked for holding a block entity, and
		// an entity already there is replaced without being marked removed.
		blockEntities.put(be.m_58899_(), be);
		be.onLoad();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		tickers.remove(pos);
		if (be != null) be.m_7651_();
	}

	public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) { return m_7740_(pos, drop, breaker, 512); }

	public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int limit) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		// The event carries 0 rather than vanilla's id of the broken state, fire blocks are not
		// spared it, and the limit argument is ignored.
		m_46796_(2001, pos, 0);
		if (drop) Block.m_49950_(state, this, pos);
		boolean done = m_7731_(pos, m_6425_(pos).m_76188_(), 3);
		if (done) m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(breaker, state));
		return done;
	}

	public void m_46672_(BlockPos pos, Block from) {
		// Neighbours are told in Direction.values() order rather than vanilla's west, east, down,
		// up, north, south, and no Forge neighbour-notify event is posted.
		for (Direction d : Direction.values()) m_46586_(pos.m_121945_(d), from, pos);
	}

	public void m_46586_(BlockPos pos, Block from, BlockPos fromPos) {
		if (!f_46443_) m_8055_(pos).m_60690_(this, pos, from, fromPos, false);
	}

	// Only weak power exists here: no block of the stand-in gives direct power through a conductor.
	public int m_46681_(BlockPos pos, Direction dir) { return m_8055_(pos).m_60746_(this, pos, dir); }

	public boolean m_46616_(BlockPos pos, Direction dir) { return m_46681_(pos, dir) > 0; }

	public boolean m_46753_(BlockPos pos) {
		for (Direction d : Direction.values()) if (m_46616_(pos.m_121945_(d), d)) return true;
		return false;
	}

	public int m_45517_(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.SKY) {
			// Sky light is all or nothing here, 15 unless an occluding block sits in the 63
			// positions straight above, instead of vanilla's light engine.
			for (int y = pos.m_123342_() + 1; y < pos.m_123342_() + 64; y++) if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60815_()) return 0;
			return 15;
		}
		int light = m_8055_(pos).m_60791_();
		// Block light passes through walls: each set block that emits more than the current value
		// gives its emission minus p.m_123333_(pos), so one emitting 14 at 3 gives 11; default
		// floor blocks never count.
		for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
			int emit = e.getValue().m_60791_();
			if (emit <= light) continue;
			BlockPos p = BlockPos.m_122022_(e.getKey());
			light = Math.max(light, emit - p.m_123333_(pos));
		}
		return Math.max(0, light);
	}

	public void m_46463_() {
		for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
			BlockEntity be = blockEntities.get(e.getKey());
			if (be != null && !be.m_58901_()) e.getValue().m_155252_(this, e.getKey(), be.m_58900_(), be);
		}
	}

	public Collection<BlockEntity> blockEntities() { return blockEntities.values(); }

	// ---- entities ----
	public boolean m_7967_(Entity entity) { return false; }

	@Nullable public Entity m_6815_(int id) { Entity e = entitiesById.get(id); return e == null || e.m_213877_() ? null : e; }

	public Collection<Entity> entityList() { return new ArrayList<>(entitiesById.values()); }

	protected void track(Entity e) { entitiesById.put(e.m_19879_(), e); }

	protected void untrack(Entity e) { entitiesById.remove(e.m_19879_()); }

	public abstract List<? extends Player> m_6907_();

	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entitiesById.values()) {
			if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
			if (e.isMultipartEntity()) for (Entity p : e.getParts()) if (p != except && p.m_20191_().m_82381_(box) && filter.test(p)) out.add(p);
		}
		return out;
	}

	public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> !e.m_5833_()); }

	public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entitiesById.values()) {
			if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
			if (e.isMultipartEntity()) for (Entity p : e.getParts()) if (cls.isInstance(p) && p.m_20191_().m_82381_(box) && filter.test(cls.cast(p))) out.add(cls.cast(p));
		}
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> !e.m_5833_()); }

	public <T extends LivingEntity> List<T> m_45971_(Class<T> cls, TargetingConditions cond, @Nullable LivingEntity source, AABB box) {
		List<T> out = new ArrayList<>();
		for (T e : m_6443_(cls, box, x -> true)) if (cond.m_26885_(source, e)) out.add(e);
		return out;
	}

	@Nullable public <T extends LivingEntity> T m_45963_(Class<? extends T> cls, TargetingConditions cond, @Nullable LivingEntity source, double x, double y, double z, AABB box) {
		T best = null;
		double bd = -1.0D;
		for (T e : m_6443_(cls, box, q -> true)) {
			if (!cond.m_26885_(source, e)) continue;
			double d = e.m_20275_(x, y, z);
			if (bd < 0 || d < bd) { bd = d; best = e; }
		}
		return best;
	}

	@Nullable public Player m_45924_(double x, double y, double z, double dist, boolean skipCreative) {
		Player best = null;
		double bd = -1.0D;
		for (Player p : m_6907_()) {
			if (p.m_213877_() || p.m_5833_() || skipCreative && p.m_7500_()) continue;
			double d = p.m_20275_(x, y, z);
			if ((dist < 0.0D || d < dist * dist) && (bd < 0 || d < bd)) { bd = d; best = p; }
		}
		return best;
	}

	@Nullable public Player m_45930_(Entity e, double dist) { return m_45924_(e.m_20185_(), e.m_20186_(), e.m_20189_(), dist, false); }

	@Nullable public Player m_46003_(UUID id) {
		for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
		return null;
	}

	public void m_7605_(Entity entity, byte event) {}

	// ---- effects heard or seen by clients ----
	public abstract void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {}

	public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {}

	public void m_6493_(ParticleOptions p, boolean force, double x, double y, double z, double dx, double dy, double dz) { m_7106_(p, x, y, z, dx, dy, dz); }

	public void m_7107_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { m_7106_(p, x, y, z, dx, dy, dz); }

	public void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }

	public abstract void m_5898_(@Nullable Player except, int type, BlockPos pos, int data);

	public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context ctx) {}

	public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context ctx) { m_214171_(event, Vec3.m_82512_(pos), ctx); }

	public void close() {}
}
