package com.raldalix.mutantmore;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import com.raldalix.mutantmore.capabilities.EntityHeatProvider;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Host;
import standin.HostCommands;
import standin.Launcher;

/** The one game of the JVM, booted as the game boots the mod; every test starts from an empty world with a fresh player at 0 1 0. */
public abstract class GameTestBase {
	protected static ServerLevel level;
	protected static ServerPlayer player;

	@BeforeAll
	static void bootGame() {
		Launcher.boot();
		level = MinecraftServer.current().m_129783_();
	}

	@BeforeEach
	void cleanWorld() throws ReflectiveOperationException {
		player = Host.player;
		for (Entity e : level.entityList()) if (e != player) e.m_146870_();
		for (String f : new String[] {"blocks", "blockEntities", "tickers"}) ((Map<?, ?>) field(Level.class, f).get(level)).clear();
		if (player.m_213877_() || player.m_21224_()) {
			field(Entity.class, "removalReason").set(player, null);
			player.f_20919_ = 0;
			player.reviveCaps();
			level.m_7967_(player);
		}
		((Map<?, ?>) field(ItemCooldowns.class, "cooldowns").get(player.m_36335_())).clear();
		player.m_150109_().m_6211_();
		player.m_150110_().f_35937_ = player.m_150110_().f_35934_ = false;
		player.m_20260_(false);
		player.m_21219_();
		player.m_20095_();
		player.m_21153_(player.m_21233_());
		player.m_7678_(0.0D, 1.0D, 0.0D, 0.0F, 0.0F);
		player.m_20256_(Vec3.f_82478_);
		player.getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(h -> { h.setHeat(0.0D); h.setCoolDelay(0); });
		tick(1);
	}

	private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Runs one console line as the player would type it. */
	protected static int run(String line) { return Launcher.execute(line); }

	protected static void tick(int n) { HostCommands.tick(n); }

	/** Spawns as the summon command does: placed, finalised for its spawn reason, added to the world. */
	protected static <T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
		T e = type.m_20615_(level);
		e.m_7678_(x, y, z, 0.0F, 0.0F);
		if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(e);
		return e;
	}

	/** The live entities of a class. */
	protected static <T> List<T> all(Class<T> cls) {
		return level.entityList().stream().filter(e -> !e.m_213877_() && cls.isInstance(e)).map(cls::cast).toList();
	}

	protected static double heat(LivingEntity e) {
		return e.getCapability(EntityHeatProvider.ENTITY_HEAT).map(h -> h.getHeat()).orElse(-1.0D);
	}
}
