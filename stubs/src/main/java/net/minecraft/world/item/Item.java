// Stand-in for Minecraft 1.19.2's Item (with Forge's item extensions): properties and the use/hit/tick hooks items override.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	protected final CreativeModeTab f_41377_;
	private final Rarity f_41369_;
	private final int f_41370_;
	private final int f_41371_;
	private final boolean f_41372_;
	@Nullable private final Item f_41378_;

	public Item(Properties p) {
		f_41377_ = p.tab; f_41369_ = p.rarity; f_41370_ = p.maxStackSize; f_41371_ = p.maxDamage;
		f_41372_ = p.fireResistant; f_41378_ = p.craftingRemainingItem;
	}

	public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); }

	public Item m_5456_() { return this; }

	/**
	 * Always passes in this stub; in Minecraft an edible item starts being eaten here.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }

	public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; }

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

	/**
	 * Returns the stack unchanged; Minecraft has an edible item eaten here.
	 */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

	public int m_8105_(ItemStack stack) { return 0; }

	public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

	public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

	public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }

	public int m_6473_() { return 0; }

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

	public int m_41459_() { return f_41370_; }

	public int m_41462_() { return f_41371_; }

	public boolean m_41465_() { return f_41371_ > 0; }

	public boolean m_41475_() { return f_41372_; }

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public String m_5671_(ItemStack stack) { return m_5524_(); }

	public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

	// Forge's item extensions
	public int getMaxDamage(ItemStack stack) { return m_41462_(); }

	/**
	 * Nothing calls this in this stub; Forge's Item constructor calls it on the client to keep the
	 * item's render extensions, so an override has no effect here.
	 */
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

	/** Forge's armour texture of a worn piece; null keeps the material's own. */
	@Nullable public String getArmorTexture(ItemStack stack, net.minecraft.world.entity.Entity entity, net.minecraft.world.entity.EquipmentSlot slot, String type) { return null; }

	public CreativeModeTab m_41471_() { return f_41377_; }

	public String toString() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? getClass().getSimpleName() : id.toString(); }

	public static class Properties {
		int maxStackSize = 64, maxDamage;
		CreativeModeTab tab;
		Rarity rarity = Rarity.COMMON;
		boolean fireResistant;
		Item craftingRemainingItem;

		/**
		 * No check here; Minecraft throws when a damageable item is also given a stack size.
		 */
		public Properties m_41487_(int n) { maxStackSize = n; return this; }

		public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }

		public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }

		public Properties m_41491_(CreativeModeTab t) { tab = t; return this; }

		public Properties m_41497_(Rarity r) { rarity = r; return this; }

	}
}
