// Stand-in for Minecraft 1.19.2's Control: marker of a mob's controls.
package net.minecraft.world.entity.ai.control;

public interface Control {}
