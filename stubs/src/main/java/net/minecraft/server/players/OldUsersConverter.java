// Stand-in for Minecraft 1.19.2's OldUsersConverter: turns a stored owner name (or UUID string) into a UUID.
package net.minecraft.server.players;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class OldUsersConverter {
	@Nullable public static UUID m_11083_(MinecraftServer server, String name) {
		if (name == null || name.isEmpty()) return null;
		try {
			return UUID.fromString(name);
		} catch (IllegalArgumentException e) {
			if (server == null) return null;
			ServerPlayer p = server.m_6846_().m_11255_(name);
			return p == null ? null : p.m_20148_();
		}
	}
}
