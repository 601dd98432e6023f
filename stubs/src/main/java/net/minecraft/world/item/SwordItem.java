// Stand-in for Minecraft 1.19.2's SwordItem: attack damage/speed modifiers and durability loss on hits.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Unlike vanilla, mining a block with this sword costs no durability and cobwebs are not broken
 * faster.
 */
public class SwordItem extends TieredItem {
	private final float f_43266_;
	private final Multimap<Attribute, AttributeModifier> f_43267_;

	public SwordItem(Tier tier, int damage, float speed, Properties p) {
		super(tier, p);
		f_43266_ = damage + tier.m_6631_();
		f_43267_ = ImmutableMultimap.of(
				Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", f_43266_, AttributeModifier.Operation.ADDITION),
				Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
	}

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? f_43267_ : super.m_7167_(slot); }
}
