// Stand-in for Minecraft 1.19.2's LootContextParamSet: the parameters a kind of loot roll requires.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
	private final Set<LootContextParam<?>> f_81388_;

	public LootContextParamSet(Set<LootContextParam<?>> required) { f_81388_ = required; }

	public Set<LootContextParam<?>> m_81394_() { return f_81388_; }
}
