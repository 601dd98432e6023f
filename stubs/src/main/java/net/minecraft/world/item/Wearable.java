// Stand-in for Minecraft 1.19.2's Wearable: marks blocks and items that can be worn on the head.
package net.minecraft.world.item;

public interface Wearable {}
