// Stand-in for Minecraft 1.19.2's ServerBossEvent: a boss bar and the players it is shown to.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> f_8296_ = new LinkedHashSet<>();
	private boolean f_8298_ = true;

	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }

	public void m_142711_(float progress) { super.m_142711_(Mth.m_14036_(progress, 0.0F, 1.0F)); }

	public void m_6543_(ServerPlayer player) { f_8296_.add(player); }

	public void m_6539_(ServerPlayer player) { f_8296_.remove(player); }

	public void m_7706_() { f_8296_.clear(); }

	public boolean m_8323_() { return f_8298_; }

	public void m_8321_(boolean visible) { f_8298_ = visible; }

	public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(f_8296_); }
}
