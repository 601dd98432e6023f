// Stand-in for Minecraft 1.19.2's AirItem: the item of the empty stack.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class AirItem extends Item {
	private final Block f_40366_;

	public AirItem(Block block, Properties p) { super(p); f_40366_ = block; }
}
