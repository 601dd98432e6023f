// Stand-in for Minecraft 1.19.2's MoverType: what caused a movement.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
