// Stand-in for Minecraft 1.19.2's MinecraftServer: the levels, players, loot tables and advancements, and the tick loop.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.advancements.ServerAdvancementManager;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer {
	private static MinecraftServer current;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final LootTables lootTables = new LootTables(ResourceManager.DATA);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager(ResourceManager.DATA);
	private final Scoreboard scoreboard = new Scoreboard();
	private final GameRules gameRules = new GameRules();
	private Difficulty difficulty = Difficulty.NORMAL;
	private int tickCount;

	public MinecraftServer() {
		// Only the overworld is created; the game's server also loads the nether and the end.
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
		current = this;
	}

	@Nullable public static MinecraftServer current() { return current; }

	public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

	public PlayerList m_6846_() { return playerList; }

	public LootTables m_129898_() { return lootTables; }

	public ServerAdvancementManager m_129889_() { return advancements; }

	public Scoreboard m_129896_() { return scoreboard; }

	public GameRules m_129900_() { return gameRules; }

	public Difficulty difficulty() { return difficulty; }

	public void m_5705_(BooleanSupplier hasTime) {
		// The game's tick also ticks connections, the player list and functions, and autosaves on
		// a timer; this stub only counts the tick and ticks each level between the Forge tick
		// events.
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTime, this));
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level, hasTime));
			level.m_8793_(hasTime);
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level, hasTime));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTime, this));
	}
}
