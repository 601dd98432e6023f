// Stand-in for Minecraft 1.19.2's AirItem: the item of the empty stack.
package net.minecraft.world.item;

public class AirItem extends Item {
	public AirItem(Properties p) { super(p); }
}
