// Stand-in for Minecraft 1.19.2's TieredItem: an item made of a tool tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
	private final Tier f_43306_;

	public TieredItem(Tier tier, Properties p) { super(p.m_41499_(tier.m_6609_())); f_43306_ = tier; }

	public int m_6473_() { return f_43306_.m_6601_(); }

	public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_43306_.m_6282_().test(repair); }
}
