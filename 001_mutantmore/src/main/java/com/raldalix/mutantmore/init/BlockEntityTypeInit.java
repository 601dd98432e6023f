/*
 * Declares the mod's block entity types in a DeferredRegister under the mutantmore namespace.
 * CustomSkullBlockEntity is tied to both mutant wither skeleton skull blocks, and
 * HeatstormGeneratorBlockEntity to the heatstorm generator block. The suppliers call get() on
 * BlockInit entries, so those blocks must be registered before these suppliers run, and
 * BLOCK_ENTITY_TYPES must be registered on the mod event bus for them to run at all.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.blockentities.CustomSkullBlockEntity;
import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityTypeInit {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mutantmore");

    public static final RegistryObject<BlockEntityType<CustomSkullBlockEntity>> CUSTOM_SKULL = BLOCK_ENTITY_TYPES.register("custom_skull", () -> BlockEntityType.Builder.m_155273_(CustomSkullBlockEntity::new, BlockInit.MUTANT_WITHER_SKELETON_SKULL.get(), BlockInit.MUTANT_WITHER_SKELETON_WALL_SKULL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<HeatstormGeneratorBlockEntity>> HEATSTORM_GENERATOR = BLOCK_ENTITY_TYPES.register("heatstorm_generator", () -> BlockEntityType.Builder.m_155273_(HeatstormGeneratorBlockEntity::new, BlockInit.HEATSTORM_GENERATOR.get()).m_58966_(null));

}
