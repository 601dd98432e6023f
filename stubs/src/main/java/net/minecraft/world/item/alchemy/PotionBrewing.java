// Stand-in for Minecraft 1.19.2's PotionBrewing: the vanilla potion mixes on the stand-in's brewing paths.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PotionBrewing {
	private static final List<Object[]> f_43494_ = new ArrayList<>();
	private static final List<Object[]> f_43495_ = new ArrayList<>();

	static {
		// Only these ten mixes exist, far fewer than vanilla's.
		mix(Potions.f_43599_, "nether_wart", Potions.f_43602_);
		mix(Potions.f_43599_, "glowstone_dust", Potions.f_43601_);
		mix(Potions.f_43599_, "redstone", Potions.f_43600_);
		mix(Potions.f_43602_, "glistering_melon_slice", Potions.f_43623_);
		mix(Potions.f_43602_, "spider_eye", Potions.f_43584_);
		mix(Potions.f_43623_, "glowstone_dust", Potions.f_43581_);
		mix(Potions.f_43623_, "fermented_spider_eye", Potions.f_43582_);
		mix(Potions.f_43584_, "fermented_spider_eye", Potions.f_43582_);
		mix(Potions.f_43582_, "glowstone_dust", Potions.f_43583_);
		mix(Potions.f_43581_, "fermented_spider_eye", Potions.f_43583_);
		// Gunpowder is the only container change; vanilla also turns splash potions into lingering
		// ones with dragon's breath.
		f_43495_.add(new Object[] {Items.byId("potion"), Items.byId("gunpowder"), Items.byId("splash_potion")});
	}

	private static void mix(Potion from, String ingredient, Potion to) { f_43494_.add(new Object[] {from, Items.byId(ingredient), to}); }

	public static boolean m_43506_(ItemStack stack) {
		return f_43494_.stream().anyMatch(m -> m[1] == stack.m_41720_()) || f_43495_.stream().anyMatch(m -> m[1] == stack.m_41720_());
	}

	public static ItemStack m_43529_(ItemStack ingredient, ItemStack input) {
		if (input.m_41619_()) return input;
		Potion p = PotionUtils.m_43579_(input);
		Item item = input.m_41720_();
		for (Object[] m : f_43495_) if (m[0] == item && m[1] == ingredient.m_41720_()) return PotionUtils.m_43549_(new ItemStack((Item) m[2]), p);
		for (Object[] m : f_43494_) if (m[0] == p && m[1] == ingredient.m_41720_()) return PotionUtils.m_43549_(new ItemStack(item), (Potion) m[2]);
		return input;
	}
}
