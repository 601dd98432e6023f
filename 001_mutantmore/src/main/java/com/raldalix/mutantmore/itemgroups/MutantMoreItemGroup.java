/*
 * Defines the CreativeModeTab MUTANT_MORE, whose icon is a fresh FORMULA_Y stack on each call.
 */
package com.raldalix.mutantmore.itemgroups;

import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class MutantMoreItemGroup extends CreativeModeTab {
	/**
	 * The index is the length of CreativeModeTab.f_40748_ at the moment this class initialises.
	 */
	public static final MutantMoreItemGroup MUTANT_MORE = new MutantMoreItemGroup(CreativeModeTab.f_40748_.length, "mutant_more");

	public MutantMoreItemGroup(int index, String label) {
		super(index, label);
	}

	@Override
	public ItemStack m_6976_() {
		return new ItemStack(ItemInit.FORMULA_Y.get());
	}

}
