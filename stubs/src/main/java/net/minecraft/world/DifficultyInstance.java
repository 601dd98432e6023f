// Stand-in for Minecraft 1.19.2's DifficultyInstance: the local difficulty handed to a spawning mob, which the mod only passes on.
package net.minecraft.world;

public class DifficultyInstance {
}
