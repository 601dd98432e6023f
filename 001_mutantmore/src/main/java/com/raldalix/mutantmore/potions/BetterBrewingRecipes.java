/*
 * Four IBrewingRecipe implementations that differ in how the input and ingredient stacks are
 * matched and in what they produce. The input is matched either by the potion read from the stack
 * or by item type. The ingredient is matched by exact item or by tag membership. Each getOutput
 * re-checks both matches and returns the empty stack on a mismatch; otherwise it builds a new
 * single stack with a fresh empty tag, so the count, name and other data of the given stacks never
 * carry over.
 */
package com.raldalix.mutantmore.potions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BetterBrewingRecipes {

    public static class PotionItemPotionBrewingRecipe implements IBrewingRecipe {
        private final Potion input;
        private final Item ingredient;
        private final Potion output;

        public PotionItemPotionBrewingRecipe(Potion input, Item ingredient, Potion output) {
            this.input = input;
            this.ingredient = ingredient;
            this.output = output;
        }

        @Override
        public boolean isInput(ItemStack input) {
            // Identity comparison against the potion read from the stack, so any item type holding
            // that potion matches, not only one kind of bottle.
            return PotionUtils.m_43579_(input) == this.input;
        }

        @Override
        public boolean isIngredient(ItemStack ingredient) {
            return ingredient.m_41720_() == this.ingredient;
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (!this.isInput(input) || !this.isIngredient(ingredient)) {
                return ItemStack.f_41583_;
            } else {
                // Keeps the input's item type, so the bottle kind of the input is preserved while
                // only the potion changes to this.output.
                ItemStack itemstack = new ItemStack(input.m_41720_());
                itemstack.m_41751_(new CompoundTag());
                return PotionUtils.m_43549_(itemstack, this.output);
            }
        }
    }

    /**
     * Turns a potion input plus an exact ingredient item into a plain item rather than another
     * potion.
     */
    public static class PotionItemItemBrewingRecipe implements IBrewingRecipe {
        private final Potion input;
        private final Item ingredient;
        private final ItemStack output;

        public PotionItemItemBrewingRecipe(Potion input, Item ingredient, ItemStack output) {
            this.input = input;
            this.ingredient = ingredient;
            this.output = output;
        }

        @Override
        public boolean isInput(ItemStack input) {
            return PotionUtils.m_43579_(input) == this.input;
        }

        @Override
        public boolean isIngredient(ItemStack ingredient) {
            return ingredient.m_41720_() == this.ingredient;
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (!this.isInput(input) || !this.isIngredient(ingredient)) {
                return ItemStack.f_41583_;
            } else {
                // Only output's item type is used, so a stored output stack of 3 still brews into
                // a stack of 1 with none of its tag data.
                ItemStack itemstack = new ItemStack(this.output.m_41720_());
                itemstack.m_41751_(new CompoundTag());
                return itemstack;
            }
        }
    }

    /**
     * Like PotionItemItemBrewingRecipe, except any item in the ingredient tag matches.
     */
    public static class PotionTagItemBrewingRecipe implements IBrewingRecipe {
        private final Potion input;
        private final TagKey<Item> ingredient;
        private final ItemStack output;

        public PotionTagItemBrewingRecipe(Potion input, TagKey<Item> ingredient, ItemStack output) {
            this.input = input;
            this.ingredient = ingredient;
            this.output = output;
        }

        @Override
        public boolean isInput(ItemStack input) {
            return PotionUtils.m_43579_(input) == this.input;
        }

        @Override
        public boolean isIngredient(ItemStack ingredient) {
            return ingredient.m_204117_(this.ingredient);
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (!this.isInput(input) || !this.isIngredient(ingredient)) {
                return ItemStack.f_41583_;
            } else {
                ItemStack itemstack = new ItemStack(this.output.m_41720_());
                itemstack.m_41751_(new CompoundTag());
                return itemstack;
            }
        }
    }

    /**
     * Matches the input by item type alone, ignoring any potion data on it.
     */
    public static class ItemTagItemBrewingRecipe implements IBrewingRecipe {
        private final Item input;
        private final TagKey<Item> ingredient;
        private final ItemStack output;

        public ItemTagItemBrewingRecipe(Item input, TagKey<Item> ingredient, ItemStack output) {
            this.input = input;
            this.ingredient = ingredient;
            this.output = output;
        }

        @Override
        public boolean isInput(ItemStack input) {
            return input.m_41720_() == this.input;
        }

        @Override
        public boolean isIngredient(ItemStack ingredient) {
            return ingredient.m_204117_(this.ingredient);
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (!this.isInput(input) || !this.isIngredient(ingredient)) {
                return ItemStack.f_41583_;
            } else {
                ItemStack itemstack = new ItemStack(this.output.m_41720_());
                itemstack.m_41751_(new CompoundTag());
                return itemstack;
            }
        }
    }


}
