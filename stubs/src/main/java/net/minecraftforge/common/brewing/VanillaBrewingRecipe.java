// Stand-in for Forge 43's VanillaBrewingRecipe: the vanilla potion mixes as a brewing recipe.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class VanillaBrewingRecipe implements IBrewingRecipe {
	public boolean isInput(ItemStack stack) {
		return stack.m_41720_() == Items.byId("potion") || stack.m_41720_() == Items.byId("splash_potion") || stack.m_41720_() == Items.byId("lingering_potion")
				|| stack.m_41720_() == Items.byId("glass_bottle");
	}

	public boolean isIngredient(ItemStack stack) { return PotionBrewing.m_43506_(stack); }

	public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		if (input.m_41619_() || ingredient.m_41619_() || !isIngredient(ingredient)) return ItemStack.f_41583_;
		ItemStack result = PotionBrewing.m_43529_(ingredient, input);
		return result != input ? result : ItemStack.f_41583_;
	}
}
