// Stand-in for Minecraft 1.19.2's Potion: a named list of effects, looked up in the potion registry.
package net.minecraft.world.item.alchemy;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
	@Nullable private final String f_43484_;
	private final List<MobEffectInstance> f_43485_;

	public Potion(MobEffectInstance... effects) { this(null, effects); }

	public Potion(@Nullable String name, MobEffectInstance... effects) { f_43484_ = name; f_43485_ = List.of(effects); }

	public static Potion m_43489_(String name) {
		Potion p = ForgeRegistries.POTIONS.getValue(ResourceLocation.m_135820_(name));
		return p == null ? Potions.f_43598_ : p;
	}

	/**
	 * Vanilla Potion keeps Object's toString; this prints the registry id, or "potion" if
	 * unregistered.
	 */
	public String toString() { ResourceLocation id = ForgeRegistries.POTIONS.getKey(this); return id == null ? "potion" : id.toString(); }
}
