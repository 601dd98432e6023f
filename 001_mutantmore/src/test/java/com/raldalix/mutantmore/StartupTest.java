package com.raldalix.mutantmore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.init.BlockEntityTypeInit;
import com.raldalix.mutantmore.init.BlockInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

/** Job 1-4, 64: booted as the game boots the mod, everything the mod wires up is in place. */
class StartupTest extends GameTestBase {
	@Test
	void bootRegistersEverythingTheModWires() {
		holds(ForgeRegistries.ENTITY_TYPES, EntityTypeInit.ENTITY_TYPES);
		holds(ForgeRegistries.ITEMS, ItemInit.ITEMS);
		holds(ForgeRegistries.BLOCKS, BlockInit.BLOCKS);
		holds(ForgeRegistries.BLOCK_ENTITY_TYPES, BlockEntityTypeInit.BLOCK_ENTITY_TYPES);
		holds(ForgeRegistries.SOUND_EVENTS, SoundEventInit.SOUND_EVENTS);
		holds(ForgeRegistries.PARTICLE_TYPES, ParticleTypeInit.PARTICLE_TYPES);
		assertEquals(19, EntityTypeInit.ENTITY_TYPES.getEntries().size());

		for (EntityType<?> living : List.of(EntityTypeInit.TEST_CLIMBER.get(), EntityTypeInit.CONCOCTION_W.get(), EntityTypeInit.MUTANT_WITHER_SKELETON.get(),
				EntityTypeInit.MUTANT_SHULKER.get(), EntityTypeInit.MUTANT_BLAZE.get(), EntityTypeInit.RODLING.get(), EntityTypeInit.MUTANT_SHULKER_TURRET.get(),
				EntityTypeInit.MUTANT_SHULKER_TRAP.get()))
			assertTrue(DefaultAttributes.m_22301_(living), living + " has no attributes");

		ItemStack harming = PotionUtils.m_43549_(new ItemStack(Items.byId("potion")), Potions.f_43582_);
		assertSame(ItemInit.FORMULA_Y.get(), BrewingRecipeRegistry.getOutput(harming, new ItemStack(Items.byId("wither_rose"))).m_41720_());
		assertSame(ItemInit.COMPOUND_Z.get(), BrewingRecipeRegistry.getOutput(new ItemStack(ItemInit.FORMULA_Y.get()), new ItemStack(Items.byId("glowstone_dust"))).m_41720_());
		ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.byId("potion")), Potions.f_43602_);
		assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.byId("wither_rose"))).m_41619_());
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(ItemInit.FORMULA_Y.get()), new ItemStack(Items.byId("wither_rose"))).m_41619_());

		for (RegistryObject<Item> dispensed : List.of(ItemInit.FORMULA_Y, ItemInit.COMPOUND_Z, ItemInit.WITHER_BOMB, ItemInit.MUTANT_WITHER_SKELETON_SKULL,
				ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE, ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS, ItemInit.MUTANT_WITHER_SKELETON_BOOTS))
			assertTrue(DispenserBlock.f_52661_.containsKey(dispensed.get()), dispensed.getId() + " has no dispense behaviour");

		List<ModConfig> configs = Launcher.loader().configsWritten();
		assertEquals(23, configs.size());
		assertEquals(15, configs.stream().filter(c -> c.getType() == ModConfig.Type.COMMON).count());
		for (ModConfig c : configs) assertTrue(Files.isRegularFile(c.getFullPath()), c.getFileName());
	}

	private static <T> void holds(IForgeRegistry<T> registry, DeferredRegister<T> register) {
		assertFalse(register.getEntries().isEmpty());
		for (RegistryObject<T> o : register.getEntries()) assertSame(o.get(), registry.getValue(o.getId()), o.getId().toString());
	}
}
