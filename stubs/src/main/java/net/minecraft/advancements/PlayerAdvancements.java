// Stand-in for Minecraft 1.19.2's PlayerAdvancements: one player's progress, announcing each advancement made.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final ServerPlayer f_135968_;
	private final Map<Advancement, AdvancementProgress> f_135962_ = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) { f_135968_ = player; }

	public AdvancementProgress m_135996_(Advancement a) { return f_135962_.computeIfAbsent(a, x -> new AdvancementProgress(x.m_138329_())); }

	public boolean m_135988_(Advancement a, String criterion) {
		AdvancementProgress p = m_135996_(a);
		boolean wasDone = p.m_8193_();
		if (!a.m_138325_().containsKey(criterion) || !p.m_8196_(criterion)) return false;
		// Only prints completion to standard output; the game also grants rewards and announces in
		// chat when the display asks to.
		if (!wasDone && p.m_8193_()) System.out.println("[advancement] " + f_135968_.m_7755_().getString() + " has made the advancement [" + a.m_138327_() + "]");
		return true;
	}

}
