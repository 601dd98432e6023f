/*
 * Checks that booting the mod as the game does left everything its startup wires in place. Each
 * deferred register's entries appear in the matching game registry under the mod's namespace. The
 * listed mob types have default attributes, and the player carries three capabilities. Two
 * commands sit at the root of the dispatcher, and mixins have added methods to five game classes.
 * The config folder holds the expected .toml files, and the brewing recipes accept their inputs
 * and refuse others. Everything runs in one test, and each assertion's message names what was
 * missing.
 */
package com.raldalix.mutantmore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.capabilities.EntityHeatProvider;
import com.raldalix.mutantmore.capabilities.MutantShulkerShieldShootTimerProvider;
import com.raldalix.mutantmore.init.BlockEntityTypeInit;
import com.raldalix.mutantmore.init.BlockInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.levelgen.structure.structures.EndCityPieces;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.Launcher;

/** Booted as the game boots the mod, what its constructor and subscribers wire is in place. */
class StartupTest extends GameTestBase {
	@Test
	void bootWiresRegistersListenersSubscribersMixinsConfigsAndBrewing() throws IOException {
		// Counts are compared, not names: a register whose entries were never registered, or were
		// registered under another namespace, leaves the registry's mutantmore count short of its
		// declared size.
		filled(ForgeRegistries.SOUND_EVENTS, SoundEventInit.SOUND_EVENTS);
		filled(ForgeRegistries.ENTITY_TYPES, EntityTypeInit.ENTITY_TYPES);
		filled(ForgeRegistries.BLOCK_ENTITY_TYPES, BlockEntityTypeInit.BLOCK_ENTITY_TYPES);
		filled(ForgeRegistries.BLOCKS, BlockInit.BLOCKS);
		filled(ForgeRegistries.ITEMS, ItemInit.ITEMS);
		filled(ForgeRegistries.PARTICLE_TYPES, ParticleTypeInit.PARTICLE_TYPES);

		// Every type here must have an attribute set registered with DefaultAttributes; the
		// message names the first type found without one.
		for (EntityType<?> living : List.of(EntityTypeInit.TEST_CLIMBER.get(), EntityTypeInit.CONCOCTION_W.get(), EntityTypeInit.MUTANT_WITHER_SKELETON.get(),
				EntityTypeInit.MUTANT_SHULKER.get(), EntityTypeInit.MUTANT_BLAZE.get(), EntityTypeInit.RODLING.get(), EntityTypeInit.MUTANT_SHULKER_TURRET.get(),
				EntityTypeInit.MUTANT_SHULKER_TRAP.get()))
			assertTrue(DefaultAttributes.m_22301_(living), living + " has no attributes");
		// Read from the player that GameTestBase resets before each test, so the capabilities must
		// come back after a revive too.
		for (var cap : List.of(EntityHeatProvider.ENTITY_HEAT, PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA, MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER))
			assertTrue(player.getCapability(cap).isPresent(), "the player lacks " + cap);
		// Only the root's direct children are searched, so a command registered under another name
		// or nested below another literal fails this check.
		for (String command : List.of("concoctionw", "config"))
			assertTrue(Launcher.commands().m_82094_().getRoot().getChildren().stream().anyMatch(c -> c.getName().equals(command)), "no /" + command);
		// A mixin counts as merged when the target class, read by reflection, declares a method
		// whose name contains mutantmore_.
		for (Class<?> target : List.of(Projectile.class, EndCityPieces.EndCityPiece.class, Minecraft.class, MusicManager.class, SplashManager.class))
			assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("mutantmore_")), "no mixin merged into " + target);
		// The boot uses a fresh temporary run folder unless one is already given, so these files
		// were written by this boot. Exactly 23 must end in .toml, so adding or removing a config
		// file means changing this count.
		try (Stream<Path> files = Files.list(Launcher.runDir().resolve("config/mutantmore"))) {
			assertEquals(23, files.filter(f -> f.toString().endsWith(".toml")).count());
		}

		// A harming potion plus a wither rose must brew FORMULA_Y, and FORMULA_Y plus glowstone
		// dust must brew COMPOUND_Z.
		ItemStack harming = PotionUtils.m_43549_(new ItemStack(Items.byId("potion")), Potions.f_43582_);
		assertSame(ItemInit.FORMULA_Y.get(), BrewingRecipeRegistry.getOutput(harming, new ItemStack(Items.byId("wither_rose"))).m_41720_());
		assertSame(ItemInit.COMPOUND_Z.get(), BrewingRecipeRegistry.getOutput(new ItemStack(ItemInit.FORMULA_Y.get()), new ItemStack(Items.byId("glowstone_dust"))).m_41720_());
		// The recipes depend on their base. An awkward potion or FORMULA_Y with a wither rose must
		// give the empty stack that BrewingRecipeRegistry returns when nothing matches.
		ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.byId("potion")), Potions.f_43602_);
		assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.byId("wither_rose"))).m_41619_());
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(ItemInit.FORMULA_Y.get()), new ItemStack(Items.byId("wither_rose"))).m_41619_());
	}

	/** The registry holds, under the mod's namespace, as many entries as the register declares. */
	private static <T> void filled(IForgeRegistry<T> registry, DeferredRegister<T> register) {
		// Entries are matched by namespace only, so other mods' entries in the same registry are
		// not counted; the registry's name labels a failed comparison.
		assertEquals(register.getEntries().size(), registry.getKeys().stream().filter(id -> id.m_135827_().equals(MutantMore.MOD_ID)).count(), registry.getRegistryName().toString());
	}
}
