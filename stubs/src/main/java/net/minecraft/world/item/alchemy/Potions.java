// Stand-in for Minecraft 1.19.2's Potions: the vanilla potions on the brewing paths the stand-in offers.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
	/**
	 * Only these ten potions are registered; vanilla registers many more, such as swiftness and
	 * the long variants.
	 */
	public static final Potion f_43598_ = reg("empty", new Potion());
	public static final Potion f_43599_ = reg("water", new Potion());
	public static final Potion f_43600_ = reg("mundane", new Potion());
	public static final Potion f_43601_ = reg("thick", new Potion());
	public static final Potion f_43602_ = reg("awkward", new Potion());
	public static final Potion f_43623_ = reg("healing", new Potion(new MobEffectInstance(MobEffects.f_19601_, 1)));
	public static final Potion f_43581_ = reg("strong_healing", new Potion("healing", new MobEffectInstance(MobEffects.f_19601_, 1, 1)));
	public static final Potion f_43582_ = reg("harming", new Potion(new MobEffectInstance(MobEffects.f_19602_, 1)));
	public static final Potion f_43583_ = reg("strong_harming", new Potion("harming", new MobEffectInstance(MobEffects.f_19602_, 1, 1)));
	public static final Potion f_43584_ = reg("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900)));

	private static Potion reg(String id, Potion p) { ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", id), p); return p; }
}
