// Stand-in for Minecraft 1.19.2's CreativeModeTab: the tab list, each tab's icon and translated label.
package net.minecraft.world.item;

import java.util.Arrays;
import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
	public static CreativeModeTab[] f_40748_ = new CreativeModeTab[0];
	private final int f_40758_;
	private final String f_40759_;

	public CreativeModeTab(int index, String label) {
		if (index >= f_40748_.length) f_40748_ = Arrays.copyOf(f_40748_, index + 1);
		f_40748_[index] = this;
		f_40758_ = index; f_40759_ = label;
	}

	public abstract ItemStack m_6976_();

	public Component m_40786_() { return Component.m_237115_("itemGroup." + f_40759_); }

}
