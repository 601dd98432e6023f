// Stand-in for Minecraft 1.19.2's LootContextParam: a named, typed parameter of a loot context.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParam<T> {
	private final ResourceLocation f_81282_;

	public LootContextParam(ResourceLocation name) { f_81282_ = name; }

	public String toString() { return "<parameter " + f_81282_ + ">"; }
}
