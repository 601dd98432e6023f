// Stand-in for Minecraft 1.19.2's SpawnGroupData: data shared by a group of mobs spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
