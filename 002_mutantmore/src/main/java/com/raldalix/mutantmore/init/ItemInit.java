package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.entities.WitheredClaymoreItem;
import com.raldalix.mutantmore.itemgroups.MutantMoreItemGroup;
import com.raldalix.mutantmore.items.CompoundZItem;
import com.raldalix.mutantmore.items.CustomSpawnEggItem;
import com.raldalix.mutantmore.items.EmptyCactusJugItem;
import com.raldalix.mutantmore.items.FilledCactusJugItem;
import com.raldalix.mutantmore.items.FormulaYItem;
import com.raldalix.mutantmore.items.MutantBlazeCoreItem;
import com.raldalix.mutantmore.items.MutantShulkerBoxItem;
import com.raldalix.mutantmore.items.WitherSkeletonArmourItem;
import com.raldalix.mutantmore.items.WitherSkeletonHelmetItem;
import com.raldalix.mutantmore.materials.CustomArmourMaterial;
import com.raldalix.mutantmore.renderers.item.MutantWitherSkeletonSkullItemStackRenderer;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Rarity;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit
{
	/**
	 * Every entry passes MutantMoreItemGroup.MUTANT_MORE; keep that on new items so they appear
	 * with the rest.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mutantmore");
	
	public static final RegistryObject<Item> FORMULA_Y = ITEMS.register("formula_y", () -> new FormulaYItem(new Item.Properties().func_200917_a(1).func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> COMPOUND_Z = ITEMS.register("compound_z", () -> new CompoundZItem(new Item.Properties().func_200917_a(1).func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	/**
	 * The six part items are plain Item instances with no behaviour beyond Item itself.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_ARMS = ITEMS.register("mutant_wither_skeleton_arms", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_LIMB = ITEMS.register("mutant_wither_skeleton_limb", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_PELVIS = ITEMS.register("mutant_wither_skeleton_pelvis", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_RIB = ITEMS.register("mutant_wither_skeleton_rib", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_RIB_CAGE = ITEMS.register("mutant_wither_skeleton_rib_cage", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_SHOULDER_PAD = ITEMS.register("mutant_wither_skeleton_shoulder_pad", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> WITHERED_CLAYMORE = ITEMS.register("withered_claymore", () -> new WitheredClaymoreItem(ItemTier.STONE, 7, -3.2F, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_208103_a(Rarity.RARE).func_200915_b(200).func_200918_c(200)));
	/**
	 * Calling get() on the block handles works here because Forge registers blocks before items.
	 * The renderer sits in a nested supplier so its client-only class is loaded only when the
	 * renderer is first asked for.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_SKULL = ITEMS.register("mutant_wither_skeleton_skull", () -> new WitherSkeletonHelmetItem(BlockInit.MUTANT_WITHER_SKELETON_SKULL.get(), BlockInit.MUTANT_WITHER_SKELETON_WALL_SKULL.get(), CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlotType.HEAD, new Item.Properties().setISTER(() -> MutantWitherSkeletonSkullItemStackRenderer::new).func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_208103_a(Rarity.RARE)));
	/**
	 * Chest, legs and feet share CustomArmourMaterial.MUTANT_WITHER_SKELETON with the skull, so
	 * changing the material changes all four pieces.
	 */
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_CHESTPLATE = ITEMS.register("mutant_wither_skeleton_chestplate", () -> new WitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_LEGGINGS = ITEMS.register("mutant_wither_skeleton_leggings", () -> new WitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_BOOTS = ITEMS.register("mutant_wither_skeleton_boots", () -> new WitherSkeletonArmourItem(CustomArmourMaterial.MUTANT_WITHER_SKELETON, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));

	public static final RegistryObject<Item> EMPTY_CACTUS_JUG = ITEMS.register("empty_cactus_jug", () -> new EmptyCactusJugItem(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_200917_a(1).func_208103_a(Rarity.RARE)));
	public static final RegistryObject<Item> FILLED_CACTUS_JUG = ITEMS.register("filled_cactus_jug", () -> new FilledCactusJugItem(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_200917_a(1).func_208103_a(Rarity.EPIC)));
	public static final RegistryObject<Item> MUTANT_HOGLIN_TUSK = ITEMS.register("mutant_hoglin_tusk", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_200917_a(1).func_208103_a(Rarity.RARE)));
	public static final RegistryObject<Item> MUTANT_SHULKER_BOX = ITEMS.register("mutant_shulker_box", () -> new MutantShulkerBoxItem(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_200917_a(1).func_208103_a(Rarity.EPIC)));
	/**
	 * Only MUTANT_BLAZE_CORE adds func_234689_a_(); keep it when reordering this chain.
	 */
	public static final RegistryObject<Item> MUTANT_BLAZE_CORE = ITEMS.register("mutant_blaze_core", () -> new MutantBlazeCoreItem(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_234689_a_().func_200917_a(1).func_208103_a(Rarity.EPIC)));
	
	public static final RegistryObject<Item> RODLING_CHECKER = ITEMS.register("rodling_checker", () -> new Item(new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE).func_200917_a(1)));
	
	/**
	 * The egg takes the RegistryObject rather than get(), because Forge registers entity types
	 * after items, so the type cannot be fetched yet. The two hex values are the egg colours, in
	 * the order CustomSpawnEggItem expects.
	 */
	public static final RegistryObject<Item> MUTANT_HUSK_SPAWN_EGG = ITEMS.register("mutant_husk_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.MUTANT_HUSK, 0x544636, 0xD3B87D, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_WITHER_SKELETON_SPAWN_EGG = ITEMS.register("mutant_wither_skeleton_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.MUTANT_WITHER_SKELETON, 0x343434, 0x3A2122, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_BLAZE_SPAWN_EGG = ITEMS.register("mutant_blaze_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.MUTANT_BLAZE, 0xFFD528, 0x8B3401, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> RODLING_SPAWN_EGG = ITEMS.register("rodling_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.RODLING, 0xFFD528, 0xC6C6C6, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_HOGLIN_SPAWN_EGG = ITEMS.register("mutant_hoglin_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.MUTANT_HOGLIN, 0xE8A074, 0xA56350, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	public static final RegistryObject<Item> MUTANT_SHULKER_SPAWN_EGG = ITEMS.register("mutant_shulker_spawn_egg", () -> new CustomSpawnEggItem(EntityTypeInit.MUTANT_SHULKER, 0x926692, 0xE1E8A8, new Item.Properties().func_200916_a(MutantMoreItemGroup.MUTANT_MORE)));
	
}
