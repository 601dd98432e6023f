// Stand-in for Minecraft 1.19.2's EntityAnchorArgument: the anchors an entity looks from (feet or eyes).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET("feet"), EYES("eyes");

		public final String name;

		Anchor(String name) { this.name = name; }
	}
}
