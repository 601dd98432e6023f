/*
 * Declares the mod's items in one deferred register under the mutantmore namespace. Each field
 * holds a supplier that builds its item only when the register fires its registration event. Any
 * field's get() is valid only after that event. Several suppliers read blocks from BlockInit or
 * entity types from EntityTypeInit, so those entries must exist by the time items are built. The
 * rest of the mod reaches each item through its RegistryObject field.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.itemgroups.MutantMoreItemGroup;
import com.raldalix.mutantmore.items.BlazingScimitarItem;
import com.raldalix.mutantmore.items.CompoundZItem;
import com.raldalix.mutantmore.items.FormulaYItem;
import com.raldalix.mutantmore.items.HeatstormGeneratorBlockItem;
import com.raldalix.mutantmore.items.MutantBlazeShieldsItem;
import com.raldalix.mutantmore.items.MutantShulkerShieldItem;
import com.raldalix.mutantmore.items.MutantShulkerTrapItem;
import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;
import com.raldalix.mutantmore.items.WitherBombItem;
import com.raldalix.mutantmore.materials.CustomArmourMaterial;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit
{
	/**
	 * Every name registered below becomes mutantmore:<name>, so the namespace must match the mod
	 * id, and registering the same name twice fails.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mutantmore");
	
	/**
	 * Each supplier builds its own Properties, so no two items share one mutable Properties
	 * object, and nothing is constructed until registration runs the lambda.
	 */
	public static final RegistryObject<Item> FORMULA_Y = ITEMS.register("formula_y", () -> new FormulaYItem(new Item.Properties().m_41487_(1).m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> COMPOUND_Z = ITEMS.register("compound_z", () -> new CompoundZItem(new Item.Properties().m_41487_(1).m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	/**
	 * Durability, damage and speed come from BlazingScimitarCommonConfig through the item's
	 * overrides; the tier only supplies what those leave alone.
	 */
	public static final RegistryObject<Item> BLAZING_SCIMITAR = ITEMS.register("blazing_scimitar", () -> new BlazingScimitarItem(Tiers.IRON, 3, -2.6F, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41497_(Rarity.RARE)));
	/**
	 * Calling get() on the block handles works here because Forge registers blocks before items.
	 * The skull's renderer comes from the item's initializeClient, so its client-only class is
	 * loaded only on the client.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_SKULL = ITEMS.register("mutant_wither_skeleton_skull", () -> new MutantWitherSkeletonArmourItem(BlockInit.MUTANT_WITHER_SKELETON_SKULL.get(), BlockInit.MUTANT_WITHER_SKELETON_WALL_SKULL.get(), CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlot.HEAD, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41497_(Rarity.RARE)));
	/**
	 * The chest, leg and boot pieces use the constructor without blocks, so only the head piece is
	 * tied to the skull blocks, and these three set no Rarity, unlike the skull.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_CHESTPLATE = ITEMS.register("mutant_wither_skeleton_chestplate", () -> new MutantWitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlot.CHEST, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_LEGGINGS = ITEMS.register("mutant_wither_skeleton_leggings", () -> new MutantWitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlot.LEGS, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_BOOTS = ITEMS.register("mutant_wither_skeleton_boots", () -> new MutantWitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlot.FEET, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));

	/**
	 * The shield's durability value only makes the stack damageable; the amount it can take comes
	 * from MutantShulkerShieldCommonConfig.
	 */
	public static final RegistryObject<Item> MUTANT_SHULKER_SHIELD = ITEMS.register("mutant_shulker_shield", () -> new MutantShulkerShieldItem(new Item.Properties().m_41503_(672).m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41497_(Rarity.RARE)));
	/**
	 * The trap, like the chest, leg and boot pieces, sets only the item group value, so every
	 * other property keeps the Item.Properties default.
	 */
	public static final RegistryObject<Item> MUTANT_SHULKER_TRAP = ITEMS.register("mutant_shulker_trap", () -> new MutantShulkerTrapItem(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_BLAZE_SHIELDS = ITEMS.register("mutant_blaze_shields", () -> new MutantBlazeShieldsItem(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41487_(1).m_41497_(Rarity.RARE)));
	/**
	 * The bomb passes 16 to m_41487_, where the formula items and blazing shields pass 1.
	 */
	public static final RegistryObject<Item> WITHER_BOMB = ITEMS.register("wither_bomb", () -> new WitherBombItem(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41487_(16)));
	/**
	 * Like the skull, this block item resolves its block with get() inside the supplier, so
	 * BlockInit.HEATSTORM_GENERATOR must already be registered when items are built.
	 */
	public static final RegistryObject<Item> HEATSTORM_GENERATOR = ITEMS.register("heatstorm_generator", () -> new HeatstormGeneratorBlockItem(BlockInit.HEATSTORM_GENERATOR.get(), new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));

	/**
	 * The three rodling entries are plain Item instances with no subclass, so they carry no
	 * behaviour beyond vanilla Item.
	 */
	public static final RegistryObject<Item> RODLING_CHECKER = ITEMS.register("rodling_checker", () -> new Item(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE).m_41487_(1)));
	public static final RegistryObject<Item> RODLING_HELMET = ITEMS.register("rodling_helmet", () -> new Item(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> RODLING_SHIELDS = ITEMS.register("rodling_shields", () -> new Item(new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	
	/**
	 * ForgeSpawnEggItem takes the RegistryObject itself as the supplier of its entity type. The
	 * two hex values are the egg colours, in the order ForgeSpawnEggItem expects.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_SPAWN_EGG = ITEMS.register("mutant_wither_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.MUTANT_WITHER_SKELETON, 0x343434, 0x3A2122, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	/**
	 * The mutant blaze and rodling eggs pass the same first colour value and differ only in the
	 * second.
	 */
	public static final RegistryObject<Item> MUTANT_BLAZE_SPAWN_EGG = ITEMS.register("mutant_blaze_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.MUTANT_BLAZE, 0xFFD528, 0x8B3401, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> RODLING_SPAWN_EGG = ITEMS.register("rodling_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.RODLING, 0xFFD528, 0xC6C6C6, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_SHULKER_SPAWN_EGG = ITEMS.register("mutant_shulker_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.MUTANT_SHULKER, 0x926692, 0xE1E8A8, new Item.Properties().m_41491_(MutantMoreItemGroup.MUTANT_MORE)));
	
}
