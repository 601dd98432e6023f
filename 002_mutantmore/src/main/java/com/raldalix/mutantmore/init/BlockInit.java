/*
 * Registers the floor and wall forms of the mutant wither skeleton skull as blocks under the
 * mutantmore namespace. ItemInit's skull item reads both of them through get().
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.blocks.CustomSkullBlock;
import com.raldalix.mutantmore.blocks.CustomWallSkullBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit
{
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mutantmore");
	
	/**
	 * The floor and wall blocks are built with the same CustomSkullTypes value and identical
	 * property calls, so both forms of one skull behave alike. Any change to one should be
	 * mirrored in the other.
	 */
	public static final RegistryObject<Block> MUTANT_WITHER_SKELETON_SKULL = BLOCKS.register("mutant_wither_skeleton_skull", () -> new CustomSkullBlock(CustomSkullBlock.CustomSkullTypes.MUTANT_WITHER_SKELETON, AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(1.0F)));
	public static final RegistryObject<Block> MUTANT_WITHER_SKELETON_WALL_SKULL = BLOCKS.register("mutant_wither_skeleton_wall_skull", () -> new CustomWallSkullBlock(CustomSkullBlock.CustomSkullTypes.MUTANT_WITHER_SKELETON, AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(1.0F)));

}
