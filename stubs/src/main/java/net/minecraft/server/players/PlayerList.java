// Stand-in for Minecraft 1.19.2's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> f_11196_ = new ArrayList<>();

	@Nullable public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : f_11196_) if (p.m_7755_().getString().equalsIgnoreCase(name)) return p;
		return null;
	}

	/**
	 * Unlike Minecraft's, takes no connection and only lists and places the player.
	 */
	public void placeNewPlayer(ServerPlayer player) {
		f_11196_.removeIf(p -> p.m_20148_().equals(player.m_20148_()));
		f_11196_.add(player);
		((net.minecraft.server.level.ServerLevel) player.f_19853_).addNewPlayer(player);
	}
}
