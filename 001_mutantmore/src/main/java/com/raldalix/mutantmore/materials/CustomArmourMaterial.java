package com.raldalix.mutantmore.materials;

import com.raldalix.mutantmore.config.MutantWitherSkeletonArmourCommonConfig;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.util.Lazy;

/**
 * Armour stats for this mod's own materials. Per-slot arrays are read by the equipment slot's
 * index, so entries must keep the same slot order as HEALTH_PER_SLOT (feet, legs, chest, head).
 */
public enum CustomArmourMaterial implements ArmorMaterial
{
	// Name, Durability multiplier, Protection per slot, Enchantibility, Sound, Toughness, KBResistance, Ingredients
	MUTANT_WITHER_SKELETON("mutant_wither_skeleton", MutantWitherSkeletonArmourCommonConfig.durability_multiplier, new ForgeConfigSpec.ConfigValue[] {MutantWitherSkeletonArmourCommonConfig.boots_armour_value, MutantWitherSkeletonArmourCommonConfig.leggings_armour_value, MutantWitherSkeletonArmourCommonConfig.chestplate_armour_value, MutantWitherSkeletonArmourCommonConfig.helmet_armour_value}, MutantWitherSkeletonArmourCommonConfig.enchantment_value, SoundEvents.f_11675_, MutantWitherSkeletonArmourCommonConfig.armour_toughness, MutantWitherSkeletonArmourCommonConfig.knockback_resistance, () -> Ingredient.f_43901_);

	/**
	 * Base durability per slot, multiplied by the material's durability multiplier.
	 */
	private static final int[] HEALTH_PER_SLOT = new int[] {13, 15, 16, 11};
	private final String name;
	private final ForgeConfigSpec.ConfigValue<Integer> durabilityMultiplier;
	private final ForgeConfigSpec.ConfigValue<Integer>[] slotProtections;
	private final ForgeConfigSpec.ConfigValue<Integer> enchantmentValue;
	private final SoundEvent sound;
	private final ForgeConfigSpec.ConfigValue<Double> toughness;
	private final ForgeConfigSpec.ConfigValue<Double> knockbackResistance;
	private final Lazy<Ingredient> repairIngredient;

	/**
	 * The stats are config values, read by the getters each time they are asked for, so a changed
	 * config file applies to every piece.
	 */
	CustomArmourMaterial(String name, ForgeConfigSpec.ConfigValue<Integer> durabilityMultiplier, ForgeConfigSpec.ConfigValue<Integer>[] slotProtections, ForgeConfigSpec.ConfigValue<Integer> enchantmentValue, SoundEvent sound, ForgeConfigSpec.ConfigValue<Double> toughness, ForgeConfigSpec.ConfigValue<Double> knockbackResistance, Supplier<Ingredient> repairIngredient)
	{
		// Prefixed with the "mutantmore:" namespace so the name resolves to this mod's resources.
		this.name = "mutantmore:" + name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.slotProtections = slotProtections;
		this.enchantmentValue = enchantmentValue;
		this.sound = sound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		// The supplier runs only when the repair ingredient is first asked for, not while the enum
		// is being built.
		this.repairIngredient = Lazy.of(repairIngredient);
	}

	/**
	 * The armour items are built while registering, before the config file is loaded; until then
	 * each getter answers with the config's default.
	 */
	private static <T> T read(ForgeConfigSpec.ConfigValue<T> value)
	{
		return MutantWitherSkeletonArmourCommonConfig.SPEC.isLoaded() ? value.get() : value.getDefault();
	}

	@Override
	public int m_7366_(EquipmentSlot slotType) {
		// Example with multiplier 17: an index-2 slot gives 16 * 17 = 272 durability.
		return HEALTH_PER_SLOT[slotType.m_20749_()] * read(this.durabilityMultiplier);
	}

	@Override
	public int m_7365_(EquipmentSlot slotType) {
		return read(this.slotProtections[slotType.m_20749_()]);
	}

	@Override
	public int m_6646_() {
		return read(this.enchantmentValue);
	}

	@Override
	public SoundEvent m_7344_() {
		return this.sound;
	}

	/**
	 * Empty: the armour items check their repair material against a tag instead.
	 */
	@Override
	public Ingredient m_6230_() {
		return this.repairIngredient.get();
	}

	/**
	 * The prefixed name is returned as stored.
	 */
	@Override
	public String m_6082_() {
		return this.name;
	}

	@Override
	public float m_6651_() {
		return read(this.toughness).floatValue();
	}

	@Override
	public float m_6649_() {
		return read(this.knockbackResistance).floatValue();
	}
}
