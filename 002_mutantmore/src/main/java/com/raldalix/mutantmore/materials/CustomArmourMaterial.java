package com.raldalix.mutantmore.materials;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Armour stats for this mod's own materials. Per-slot arrays are read by the equipment slot's
 * index, so entries must keep the same slot order as HEALTH_PER_SLOT.
 */
public enum CustomArmourMaterial implements IArmorMaterial
{
	// Name, Durability, Protection, Enchantibility, Sound, Toughness, KBResistance, Ingredients
	MUTANT_WITHER_SKELETON("mutant_wither_skeleton", 15, new int[] {2,5,6,2}, 9, SoundEvents.field_187719_p, 0.0f, 0.0f, () -> Ingredient.field_193370_a);

	/**
	 * Base durability per slot, multiplied by the material's durability multiplier.
	 */
	private static final int[] HEALTH_PER_SLOT = new int[] {13, 15, 16, 11};
	private final String name;
	private final int durabilityMultiplier;
	private final int[] slotProtections;
	private final int enchantmentValue;
	private final SoundEvent sound;
	private final float toughness;
	private final float knockbackResistance;
	private final LazyValue<Ingredient> repairIngredient;

	CustomArmourMaterial(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient)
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
		this.repairIngredient = new LazyValue<>(repairIngredient);
	}

	@Override
	public int func_200896_a(EquipmentSlotType slotType) {
		// Example with multiplier 15: an index-2 slot gives 16 * 15 = 240 durability.
		return HEALTH_PER_SLOT[slotType.func_188454_b()] * this.durabilityMultiplier;
	}

	@Override
	public int func_200902_b(EquipmentSlotType slotType) {
		return this.slotProtections[slotType.func_188454_b()];
	}

	@Override
	public int func_200900_a() {
		return this.enchantmentValue;
	}

	@Override
	public SoundEvent func_200899_b() {
		return this.sound;
	}

	@Override
	public Ingredient func_200898_c() {
		return this.repairIngredient.func_179281_c();
	}

	/**
	 * Client-only; the prefixed name is returned as stored.
	 */
	@Override
	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	public String func_200897_d() {
		return this.name;
	}

	@Override
	public float func_200901_e() {
		return this.toughness;
	}

	@Override
	public float func_230304_f_() {
		return this.knockbackResistance;
	}
}
