/*
 * Registers two custom effects, one harmful and one beneficial, then three potions that wrap the
 * beneficial effect at different durations and amplifiers. The potion suppliers resolve HOG_POWER
 * with get(), so the effect register must have run before the potion register.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.effects.CustomEffect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectInit
{
	public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "mutantmore");
	public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTION_TYPES, "mutantmore");

	public static final RegistryObject<Effect> CHEMICALATED = EFFECTS.register("chemicalated", () -> new CustomEffect(EffectType.HARMFUL, 0x4F1FC8));
	
	/**
	 * Each modifier pairs a fixed UUID with an amount and an operation. MULTIPLY_TOTAL with 0.2
	 * scales the final attribute value by 1.2, so 0.1 becomes 0.12. ADDITION adds 4.0 before any
	 * multipliers apply.
	 */
	public static final RegistryObject<Effect> HOG_POWER = EFFECTS.register("hog_power", () -> new CustomEffect(EffectType.BENEFICIAL, 0xE5DA95).func_220304_a(Attributes.field_233821_d_, "91AEAA56-376B-4498-935B-2F7F68070635", (double)0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL).func_220304_a(Attributes.field_233818_a_, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", (double)4.0F, AttributeModifier.Operation.ADDITION));
	
	/**
	 * Durations are in ticks at 20 per second, so 200 is 10 seconds and 600 is 30. Leaving out the
	 * amplifier gives 0, shown as level I.
	 */
	public static final RegistryObject<Potion> HOG_POWER_POTION = POTIONS.register("hog_power", () -> new Potion(new EffectInstance[] {new EffectInstance(HOG_POWER.get(), 200)}));
	public static final RegistryObject<Potion> LONG_HOG_POWER_POTION = POTIONS.register("long_hog_power", () -> new Potion(new EffectInstance[] {new EffectInstance(HOG_POWER.get(), 600)}));
	/**
	 * Amplifier 1 is level II, lasting the same 10 seconds as the base potion.
	 */
	public static final RegistryObject<Potion> STRONG_HOG_POWER_POTION = POTIONS.register("strong_hog_power", () -> new Potion(new EffectInstance[] {new EffectInstance(HOG_POWER.get(), 200, 1)}));
}
