// Stand-in for Forge 43's BrewingRecipeRegistry: every brewing recipe, vanilla first; the first recipe with an output wins.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Forge's registry also offers getRecipes, hasOutput, canBrew, isValidInput and isValidIngredient.
 * This stub only adds recipes and looks up outputs.
 */
public class BrewingRecipeRegistry {
	private static final List<IBrewingRecipe> recipes = new ArrayList<>(List.of(new VanillaBrewingRecipe()));

	public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }

	public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) { return addRecipe(new BrewingRecipe(input, ingredient, output)); }

	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		if (input.m_41619_() || input.m_41613_() != 1) return ItemStack.f_41583_;
		for (IBrewingRecipe r : recipes) {
			ItemStack out = r.getOutput(input, ingredient);
			if (!out.m_41619_()) return out;
		}
		return ItemStack.f_41583_;
	}

}
