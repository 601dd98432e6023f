// Stand-in for Minecraft 1.19.2's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer f_11195_;
	private final List<ServerPlayer> f_11196_ = new ArrayList<>();

	public PlayerList(MinecraftServer server) { f_11195_ = server; }

	public MinecraftServer m_7873_() { return f_11195_; }

	public List<ServerPlayer> m_11314_() { return f_11196_; }

	public int m_11309_() { return f_11196_.size(); }

	@Nullable public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : f_11196_) if (p.m_7755_().getString().equalsIgnoreCase(name)) return p;
		return null;
	}

	@Nullable public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer p : f_11196_) if (p.m_20148_().equals(id)) return p;
		return null;
	}

	public void placeNewPlayer(ServerPlayer player) {
		f_11196_.add(player);
		((net.minecraft.server.level.ServerLevel) player.f_19853_).addNewPlayer(player);
	}
}
