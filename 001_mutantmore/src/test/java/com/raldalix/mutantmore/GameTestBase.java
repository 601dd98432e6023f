package com.raldalix.mutantmore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import com.raldalix.mutantmore.capabilities.ClientEntityHeat;
import com.raldalix.mutantmore.capabilities.EntityHeatProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import standin.Host;
import standin.HostCommands;
import standin.Launcher;
import standin.client.ClientCommands;

/** The one game of the JVM, booted as the game boots the mod; every test starts from an empty world with a fresh player at 0 1 0. */
public abstract class GameTestBase {
	protected static ServerLevel level;
	protected static ServerPlayer player;
	/** What the server told its listeners since the test began: entities added and sounds played. */
	protected static final List<Entity> added = new ArrayList<>();
	protected static final List<SoundEvent> sounds = new ArrayList<>();

	@BeforeAll
	static void bootGame() throws IOException {
		// A fresh run folder, so every config file starts from its defaults.
		if (System.getProperty("standin.runDir") == null) System.setProperty("standin.runDir", Files.createTempDirectory("mutantmore-test-run").toString());
		Launcher.boot();
		level = MinecraftServer.current().m_129783_();
		if (listening) return;
		listening = true;
		level.listeners.add(new ServerLevel.Listener() {
			public void entityAdded(Entity e) { added.add(e); }

			public void sound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
		});
	}

	private static boolean listening;

	@BeforeEach
	void cleanWorld() { cleanTestWorld(); }

	/** Empties the world and resets the player, as at the start of each test. */
	protected static void cleanTestWorld() {
		try {
			reset();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void reset() throws ReflectiveOperationException {
		player = Host.player;
		for (Entity e : level.entityList()) if (e != player) e.m_146870_();
		for (String f : new String[] {"blocks", "blockEntities", "tickers"}) ((Map<?, ?>) field(Level.class, f).get(level)).clear();
		if (player.m_213877_() || player.m_21224_()) {
			field(Entity.class, "removalReason").set(player, null);
			player.f_20919_ = 0;
			level.m_7967_(player);
		}
		player.reviveCaps();
		((Map<?, ?>) field(ItemCooldowns.class, "cooldowns").get(player.m_36335_())).clear();
		player.m_150109_().m_6211_();
		player.m_150110_().f_35937_ = player.m_150110_().f_35934_ = false;
		player.m_20260_(false);
		player.m_20124_(Pose.STANDING);
		player.m_21219_();
		player.m_20095_();
		player.m_21153_(player.m_21233_());
		player.m_7678_(0.0D, 1.0D, 0.0D, 0.0F, 0.0F);
		player.m_20256_(Vec3.f_82478_);
		player.getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(h -> { h.setHeat(0.0D); h.setCoolDelay(0); });
		tick(1);
		added.clear();
		sounds.clear();
		Minecraft mc = Minecraft.m_91087_();
		mc.m_91152_(null);
		mc.m_91397_().m_120186_();
		mc.m_91106_().playing().forEach(mc.m_91106_()::m_120399_);
		mc.f_91061_.particles().clear();
		ClientEntityHeat.setPlayerHeat(0.0D);
	}

	private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Sets a config value for this test only; it is put back after the test. */
	protected static <T> void config(ForgeConfigSpec.ConfigValue<T> value, T to) {
		T old = value.get();
		restores.add(0, () -> value.set(old));
		value.set(to);
	}

	private static final List<Runnable> restores = new ArrayList<>();

	@AfterEach
	void restoreConfigs() {
		restores.forEach(Runnable::run);
		restores.clear();
	}

	/** Runs one console line as the player would type it. */
	protected static int run(String line) { return Launcher.execute(line); }

	protected static void tick(int n) { HostCommands.tick(n); }

	/** Ticks until the condition holds, at most max ticks; true when it came to hold. */
	protected static boolean tickUntil(int max, BooleanSupplier condition) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) tick(1);
		return condition.getAsBoolean();
	}

	/** Spawns as the summon command does: placed, finalised for its spawn reason, added to the world. */
	protected static <T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
		T e = type.m_20615_(level);
		e.m_7678_(x, y, z, 0.0F, 0.0F);
		if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(e);
		return e;
	}

	/** The entities of a class added since the test began (live or not). */
	protected static <T> List<T> added(Class<T> cls) { return added.stream().filter(cls::isInstance).map(cls::cast).toList(); }

	/** The live entities of a class. */
	protected static <T> List<T> all(Class<T> cls) {
		return level.entityList().stream().filter(e -> !e.m_213877_() && cls.isInstance(e)).map(cls::cast).toList();
	}

	/** Whether the player's HUD draws the boss bar of this name, as a frame shows it. */
	protected static boolean bossBarShown(String name) { return ClientCommands.frame().contains("boss bar \"" + name + "\""); }

	protected static double heat(LivingEntity e) {
		return e.getCapability(EntityHeatProvider.ENTITY_HEAT).map(h -> h.getHeat()).orElse(-1.0D);
	}
}
