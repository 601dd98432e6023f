/*
 * Declares three blocks in a DeferredRegister under the mutantmore namespace: floor and wall
 * variants of the mutant wither skeleton skull, which share
 * CustomSkullBlock.Types.MUTANT_WITHER_SKELETON and identical properties, and the heatstorm
 * generator. BlockEntityTypeInit reads all three through get(), so BLOCKS has to be registered for
 * those block entity types to build.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.blocks.CustomSkullBlock;
import com.raldalix.mutantmore.blocks.CustomWallSkullBlock;
import com.raldalix.mutantmore.blocks.HeatstormGeneratorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mutantmore");

    public static final RegistryObject<Block> MUTANT_WITHER_SKELETON_SKULL = BLOCKS.register("mutant_wither_skeleton_skull", () -> new CustomSkullBlock(CustomSkullBlock.Types.MUTANT_WITHER_SKELETON, BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(1.0F)));
    public static final RegistryObject<Block> MUTANT_WITHER_SKELETON_WALL_SKULL = BLOCKS.register("mutant_wither_skeleton_wall_skull", () -> new CustomWallSkullBlock(CustomSkullBlock.Types.MUTANT_WITHER_SKELETON, BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(1.0F)));
    /**
     * The generator uses a different Material, an m_60978_ value of 3.5, and a call to m_60999_.
     * Its m_60953_ function returns 10 for every state it is given.
     */
    public static final RegistryObject<Block> HEATSTORM_GENERATOR = BLOCKS.register("heatstorm_generator", () -> new HeatstormGeneratorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5f).m_60953_(lightLevel -> 10)));
}
