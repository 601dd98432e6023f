/*
 * Creative item group labelled "mutant_more" that uses a FORMULA_Y stack as its icon.
 */
package com.raldalix.mutantmore.itemgroups;

import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class MutantMoreItemGroup extends ItemGroup {

    /**
     * The index is the current length of ItemGroup.field_78032_a, which places this group after
     * the existing entries.
     */
    public static final MutantMoreItemGroup MUTANT_MORE = new MutantMoreItemGroup(ItemGroup.field_78032_a.length, "mutant_more");

    public MutantMoreItemGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemInit.FORMULA_Y.get());
    }
}
