// The stand-in's host hooks: the world the launcher starts after loading the mod, the local player, and the host's console commands.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class Host {
	/** The one server-side player of this single-player game: messages to the server come from it, messages to it reach the client. */
	public static ServerPlayer player;

	/** Called once by the launcher after mod loading and configs. H3 fills it with the server, the overworld and the player; H4 then starts the client side. */
	public static void startWorld() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129783_();
		player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"), null);
		player.m_7678_(0.0D, 1.0D, 0.0D, 0.0F, 0.0F);
		server.m_6846_().placeNewPlayer(player);
		standin.client.Client.start(level, player);
	}

	/** The death screen's Respawn: a new server player takes the dead one's place and gets its data copied, as the player list respawns it. */
	public static void respawn() {
		ServerPlayer old = player;
		ServerLevel level = (ServerLevel) old.f_19853_;
		old.m_146870_();
		player = new ServerPlayer(level.m_7654_(), level, old.m_36316_(), null);
		player.m_9015_(old, false);
		player.m_7678_(0.0D, 1.0D, 0.0D, 0.0F, 0.0F);
		level.m_7654_().m_6846_().placeNewPlayer(player);
		standin.client.Client.playerJoined(player);
	}

	/** The client's step after each server tick (H4 sets it). */
	public static Runnable clientTick = () -> {};

	/** Adds the host's console commands beside the mods' (H3: summon, tick, give, ...; H4: frame, screen, click, sounds). */
	public static void registerHostCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		HostCommands.register(dispatcher);
		standin.client.ClientCommands.register(dispatcher);
	}

	/** The source that console lines run as: the player, where it stands (H3 gives it the server and level). */
	public static CommandSourceStack consoleSource() {
		MinecraftServer server = MinecraftServer.current();
		return new CommandSourceStack(server, server == null ? null : server.m_129783_(), player == null ? Vec3.f_82478_ : player.m_20182_(), player, System.out::println);
	}
}
