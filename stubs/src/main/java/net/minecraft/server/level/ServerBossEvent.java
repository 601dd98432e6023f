// Stand-in for Minecraft 1.19.2's ServerBossEvent: a boss bar and the players it is shown to.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> f_8296_ = new LinkedHashSet<>();

	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

	public void m_142711_(float progress) { super.m_142711_(Mth.m_14036_(progress, 0.0F, 1.0F)); }

	/** The bars shown to some player, as the players' clients hold them once the game's boss event packets tell them. */
	public static final Set<ServerBossEvent> SHOWN = new LinkedHashSet<>();

	public void m_6543_(ServerPlayer player) { f_8296_.add(player); SHOWN.add(this); }

	public void m_6539_(ServerPlayer player) { f_8296_.remove(player); if (f_8296_.isEmpty()) SHOWN.remove(this); }

	public boolean shownTo(ServerPlayer player) { return f_8296_.contains(player); }
}
