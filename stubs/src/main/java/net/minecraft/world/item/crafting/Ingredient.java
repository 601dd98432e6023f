// Stand-in for Minecraft 1.19.2's Ingredient: a test for item stacks by item or item tag.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(s -> false);
	private final Predicate<ItemStack> test;

	private Ingredient(Predicate<ItemStack> test) { this.test = test; }

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(s -> Arrays.stream(items).anyMatch(i -> !s.m_41619_() && s.m_41720_() == i.m_5456_()));
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(s -> Arrays.stream(stacks).anyMatch(i -> !s.m_41619_() && s.m_41720_() == i.m_41720_()));
	}

	public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(s -> !s.m_41619_() && s.m_204117_(tag)); }

	public boolean test(ItemStack stack) { return stack != null && test.test(stack); }
}
