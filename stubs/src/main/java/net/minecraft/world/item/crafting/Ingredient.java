// Stand-in for Minecraft 1.19.2's Ingredient: a test for item stacks by item or item tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(s -> false);
	private final Predicate<ItemStack> test;

	private Ingredient(Predicate<ItemStack> test) { this.test = test; }

	public boolean test(ItemStack stack) { return stack != null && test.test(stack); }
}
