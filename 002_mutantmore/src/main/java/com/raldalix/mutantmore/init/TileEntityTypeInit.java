/*
 * Registers the mod's one tile entity type, "custom_skull", in a Forge deferred register under the
 * "mutantmore" namespace. The type creates CustomSkullTileEntity instances for the two wither
 * skeleton skull blocks.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.tileentities.CustomSkullTileEntity;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityTypeInit {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "mutantmore");

    /**
     * The supplier runs only when registration fires, so both skull blocks from BlockInit must
     * already exist by then.
     */
    public static final RegistryObject<TileEntityType<CustomSkullTileEntity>> CUSTOM_SKULL = TILE_ENTITY_TYPES.register("custom_skull", () -> TileEntityType.Builder.func_223042_a(CustomSkullTileEntity::new, new Block[]{BlockInit.MUTANT_WITHER_SKELETON_SKULL.get(), BlockInit.MUTANT_WITHER_SKELETON_WALL_SKULL.get()}).func_206865_a(null));
}
