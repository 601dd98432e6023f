/*
 * Bootstraps the mod when the loader constructs it, wiring everything onto the mod event bus
 * before any lifecycle event fires. The constructor adds the attribute and common-setup listeners,
 * starts three event helpers, hands each deferred register to the bus and registers the config
 * specs. The registries must be filled before the later callbacks, because addAttributes and
 * commonSetup both read entries back through get(). commonSetup then registers network messages,
 * dispenser behaviours and two chained brewing recipes.
 */
package com.raldalix.mutantmore;

import com.raldalix.mutantmore.config.BattleMusicClientConfig;
import com.raldalix.mutantmore.config.BlazingScimitarCommonConfig;
import com.raldalix.mutantmore.config.HeatClientConfig;
import com.raldalix.mutantmore.config.HeatCommonConfig;
import com.raldalix.mutantmore.config.HeatstormGeneratorCommonConfig;
import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.config.MutantBlazeShieldsClientConfig;
import com.raldalix.mutantmore.config.MutantBlazeShieldsCommonConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerClientConfig;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerShieldCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerTrapCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerTurretCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonArmourCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonClientConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.config.MutationCommonConfig;
import com.raldalix.mutantmore.config.RodlingCommonConfig;
import com.raldalix.mutantmore.config.ScreenShakingClientConfig;
import com.raldalix.mutantmore.config.WitherBombCommonConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantShulker;
import com.raldalix.mutantmore.entities.MutantShulkerTrap;
import com.raldalix.mutantmore.entities.MutantShulkerTurret;
import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.entities.TestClimber;
import com.raldalix.mutantmore.events.EntityHeatEvents;
import com.raldalix.mutantmore.events.MutantShulkerShieldShootTimerEvents;
import com.raldalix.mutantmore.init.BlockEntityTypeInit;
import com.raldalix.mutantmore.init.BlockInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.items.CompoundZItem;
import com.raldalix.mutantmore.items.FormulaYItem;
import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;
import com.raldalix.mutantmore.items.WitherBombItem;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.patron_pet.entity.ConcoctionW;
import com.raldalix.mutantmore.patron_pet.player.PatronPetDataEvents;
import com.raldalix.mutantmore.potions.BetterBrewingRecipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Both annotations take MOD_ID, so the loader entry and the subscriber registration name the same
 * mod; the subscriber registration is limited to the mod bus and to the client distribution.
 */
@Mod(MutantMore.MOD_ID)
@Mod.EventBusSubscriber(modid = MutantMore.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MutantMore {
	public static final String MOD_ID = "mutantmore";

	/**
	 * Everything here runs during mod construction, before the registry and setup events are
	 * posted, so listeners and deferred registers added here are in place when those events
	 * arrive.
	 */
	public MutantMore() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		modEventBus.addListener(this::addAttributes);
		// These three setup calls run before any registry is attached; none of them receive the
		// mod bus.
		PatronPetDataEvents.setup();
		MutantShulkerShieldShootTimerEvents.setup();
		EntityHeatEvents.setup();
		// Each deferred register must be handed to the mod bus here, during construction; an entry
		// whose register is not attached has no value when get() is later called in addAttributes
		// or commonSetup.
		SoundEventInit.SOUND_EVENTS.register(modEventBus);
		EntityTypeInit.ENTITY_TYPES.register(modEventBus);
		BlockEntityTypeInit.BLOCK_ENTITY_TYPES.register(modEventBus);
		BlockInit.BLOCKS.register(modEventBus);
		ItemInit.ITEMS.register(modEventBus);
		ParticleTypeInit.PARTICLE_TYPES.register(modEventBus);
		modEventBus.addListener(this::commonSetup);
		registerConfigFiles();
		// Registers this instance on the game-wide Forge bus, which is separate from the mod bus
		// the listeners above were added to.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Gives each custom entity type its attribute set by pairing the registered type with the
	 * result of its class's createAttributes(). Eight types are covered; a type left out gets no
	 * attributes from this method, so any new living entity type added to EntityTypeInit needs its
	 * own line here.
	 */
	private void addAttributes(EntityAttributeCreationEvent event) {
		event.put(EntityTypeInit.TEST_CLIMBER.get(), TestClimber.createAttributes().m_22265_());
		event.put(EntityTypeInit.CONCOCTION_W.get(), ConcoctionW.createAttributes().m_22265_());
		event.put(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), MutantWitherSkeleton.createAttributes().m_22265_());
		event.put(EntityTypeInit.MUTANT_SHULKER.get(), MutantShulker.createAttributes().m_22265_());
		event.put(EntityTypeInit.MUTANT_BLAZE.get(), MutantBlaze.createAttributes().m_22265_());
		event.put(EntityTypeInit.RODLING.get(), Rodling.createAttributes().m_22265_());
		event.put(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), MutantShulkerTurret.createAttributes().m_22265_());
		event.put(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), MutantShulkerTrap.createAttributes().m_22265_());
	}

	/**
	 * Runs after the registries are populated, so the get() calls on ItemInit entries return real
	 * items here rather than during construction.
	 */
	public void commonSetup(FMLCommonSetupEvent event) {
		Messages.register();
		FormulaYItem.registerDispenseBehavior();
		CompoundZItem.registerDispenseBehavior();
		WitherBombItem.registerDispenseBehavior();
		MutantWitherSkeletonArmourItem.registerDispenseBehavior();
		// The two recipes form a chain: a potion of the vanilla type f_43582_ plus any item tagged
		// BREWS_FORMULA_Y brews Formula Y, and Formula Y plus any item tagged BREWS_COMPOUND_Z
		// brews Compound Z, so Compound Z can only be reached through Formula Y. Because the
		// ingredients are tags, adding items to those tags changes what brews without touching
		// this code.
		BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipes.PotionTagItemBrewingRecipe(Potions.f_43582_, TagInit.Items.BREWS_FORMULA_Y, new ItemStack(ItemInit.FORMULA_Y.get())));
		BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipes.ItemTagItemBrewingRecipe(ItemInit.FORMULA_Y.get(), TagInit.Items.BREWS_COMPOUND_Z, new ItemStack(ItemInit.COMPOUND_Z.get())));
	}

	/**
	 * Registers 23 specs, 15 as COMMON and 8 as CLIENT, each writing its own TOML file under a
	 * shared mutantmore subfolder. Some features have only a common file, such as the mutation and
	 * rodling options, and some only a client file, such as battle music and screen shaking.
	 * Adding a new config class means adding a line here with the right type and a unique file
	 * name.
	 */
	public void registerConfigFiles() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantWitherSkeletonCommonConfig.SPEC, "mutantmore/mutantmore-mutant_wither_skeleton-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MutantWitherSkeletonClientConfig.SPEC, "mutantmore/mutantmore-mutant_wither_skeleton-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantShulkerCommonConfig.SPEC, "mutantmore/mutantmore-mutant_shulker-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MutantShulkerClientConfig.SPEC, "mutantmore/mutantmore-mutant_shulker-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantBlazeCommonConfig.SPEC, "mutantmore/mutantmore-mutant_blaze-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MutantBlazeClientConfig.SPEC, "mutantmore/mutantmore-mutant_blaze-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantMoreGroupedOptionsCommonConfig.SPEC, "mutantmore/mutantmore-grouped_options-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MutantMoreGroupedOptionsClientConfig.SPEC, "mutantmore/mutantmore-grouped_options-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BattleMusicClientConfig.SPEC, "mutantmore/mutantmore-battle_music-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ScreenShakingClientConfig.SPEC, "mutantmore/mutantmore-screen_shaking-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HeatCommonConfig.SPEC, "mutantmore/mutantmore-heat-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, HeatClientConfig.SPEC, "mutantmore/mutantmore-heat-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutationCommonConfig.SPEC, "mutantmore/mutantmore-mutation-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BlazingScimitarCommonConfig.SPEC, "mutantmore/mutantmore-blazing_scimitar-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantWitherSkeletonArmourCommonConfig.SPEC, "mutantmore/mutantmore-mutant_wither_skeleton_armour-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WitherBombCommonConfig.SPEC, "mutantmore/mutantmore-wither_bomb-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HeatstormGeneratorCommonConfig.SPEC, "mutantmore/mutantmore-heatstorm_generator-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantBlazeShieldsCommonConfig.SPEC, "mutantmore/mutantmore-mutant_blaze_shields-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MutantBlazeShieldsClientConfig.SPEC, "mutantmore/mutantmore-mutant_blaze_shields-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RodlingCommonConfig.SPEC, "mutantmore/mutantmore-rodling-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantShulkerShieldCommonConfig.SPEC, "mutantmore/mutantmore-mutant_shulker_shield-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantShulkerTurretCommonConfig.SPEC, "mutantmore/mutantmore-mutant_shulker_turret-common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MutantShulkerTrapCommonConfig.SPEC, "mutantmore/mutantmore-mutant_shulker_trap-common.toml");
	}

}
