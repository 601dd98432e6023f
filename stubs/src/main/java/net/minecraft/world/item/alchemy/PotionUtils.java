// Stand-in for Minecraft 1.19.2's PotionUtils: reads and writes the "Potion" id in an item stack's tag.
package net.minecraft.world.item.alchemy;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
	public static Potion m_43579_(ItemStack stack) { return m_43577_(stack.m_41783_()); }

	public static Potion m_43577_(@Nullable CompoundTag tag) { return tag == null ? Potions.f_43598_ : Potion.m_43489_(tag.m_128461_("Potion")); }

	public static ItemStack m_43549_(ItemStack stack, Potion potion) {
		if (potion == Potions.f_43598_) stack.m_41749_("Potion");
		else stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
		return stack;
	}
}
