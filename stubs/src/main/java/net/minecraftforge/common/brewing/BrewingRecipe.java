// Stand-in for Forge 43's BrewingRecipe: input and ingredient matched by Ingredient, fixed output.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Forge's BrewingRecipe also has getters for its input, ingredient and output; this stub does not.
 */
public class BrewingRecipe implements IBrewingRecipe {
	private final Ingredient input, ingredient;
	private final ItemStack output;

	public BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) { this.input = input; this.ingredient = ingredient; this.output = output; }

	public boolean isInput(ItemStack stack) { return input.test(stack); }

	public boolean isIngredient(ItemStack stack) { return ingredient.test(stack); }

	public ItemStack getOutput(ItemStack in, ItemStack ing) { return isInput(in) && isIngredient(ing) ? output.m_41777_() : ItemStack.f_41583_; }
}
