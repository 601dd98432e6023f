// Stand-in for Minecraft 1.19.2's LootContextParamSets: the entity and block loot parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
	public static final LootContextParamSet f_81415_ = new LootContextParamSet(Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_));
	public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(LootContextParams.f_81461_, LootContextParams.f_81460_));
}
