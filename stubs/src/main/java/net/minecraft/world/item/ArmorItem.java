// Stand-in for Minecraft 1.19.2's ArmorItem: an item worn in one armour slot, equipped by use or by a dispenser.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;

public class ArmorItem extends Item {
	private static final UUID[] f_40380_ = {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
			UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
	public static final DispenseItemBehavior f_40376_ = new DefaultDispenseItemBehavior() {
		protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
			return m_40398_(source, stack) ? stack : super.m_7498_(source, stack);
		}
	};
	protected final EquipmentSlot f_40377_;
	protected final ArmorMaterial f_40378_;
	private final int f_40381_;
	private final float f_40382_;
	protected final float f_40379_;
	private final Multimap<Attribute, AttributeModifier> f_40383_;

	public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties p) {
		super(p.m_41499_(material.m_7366_(slot)));
		f_40378_ = material; f_40377_ = slot;
		f_40381_ = material.m_7365_(slot); f_40382_ = material.m_6651_(); f_40379_ = material.m_6649_();
		DispenserBlock.m_52672_(this, f_40376_);
		UUID id = f_40380_[slot.m_20749_()];
		ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
		b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", f_40381_, AttributeModifier.Operation.ADDITION));
		b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", f_40382_, AttributeModifier.Operation.ADDITION));
		if (f_40379_ > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", f_40379_, AttributeModifier.Operation.ADDITION));
		f_40383_ = b.build();
	}

	public static boolean m_40398_(BlockSource source, ItemStack stack) {
		BlockPos pos = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
		for (LivingEntity e : source.m_7727_().m_6443_(LivingEntity.class, new AABB(pos), e -> e.m_6084_() && !e.m_5833_())) {
			EquipmentSlot slot = Mob.m_147233_(stack);
			// Only an empty slot is checked in this stub; in Minecraft a mob must also be able to
			// pick up loot before a dispenser equips it.
			if (!e.m_6844_(slot).m_41619_()) continue;
			e.m_8061_(slot, stack.m_41620_(1));
			if (e instanceof Mob m) { m.m_21409_(slot, 2.0F); m.m_21530_(); }
			return true;
		}
		return false;
	}

	public EquipmentSlot m_40402_() { return f_40377_; }

	public ArmorMaterial m_40401_() { return f_40378_; }

	public int m_6473_() { return f_40378_.m_6646_(); }

	public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_40378_.m_6230_().test(repair) || super.m_6832_(stack, repair); }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		EquipmentSlot slot = Mob.m_147233_(held);
		if (!player.m_6844_(slot).m_41619_()) return InteractionResultHolder.m_19100_(held);
		player.m_8061_(slot, held.m_41777_());
		if (!level.f_46443_) player.m_36246_(Stats.f_12982_.m_12902_(this));
		held.m_41764_(0);
		return InteractionResultHolder.m_19092_(held, level.m_5776_());
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == f_40377_ ? f_40383_ : super.m_7167_(slot); }
}
