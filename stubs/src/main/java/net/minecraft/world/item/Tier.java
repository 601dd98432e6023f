// Stand-in for Minecraft 1.19.2's Tier: a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
	int m_6609_();

	float m_6631_();

	int m_6601_();

	Ingredient m_6282_();
}
