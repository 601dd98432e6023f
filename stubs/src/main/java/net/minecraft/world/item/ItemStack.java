// Stand-in for Minecraft 1.19.2's ItemStack: an item with a count, NBT tag and damage, routing uses to its item.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import com.google.common.collect.ImmutableMultimap;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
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
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	@Nullable private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		if (this.item != null && this.item.m_41465_()) m_41721_(m_41773_());
	}

	public static ItemStack m_41712_(CompoundTag nbt) {
		Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id")));
		if (it == null || it == Items.f_41852_) return f_41583_;
		ItemStack s = new ItemStack(it, nbt.m_128445_("Count"));
		if (nbt.m_128425_("tag", 10)) s.tag = nbt.m_128469_("tag").m_6426_();
		return s;
	}

	public CompoundTag m_41739_(CompoundTag nbt) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
		nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		nbt.m_128344_("Count", (byte) m_41613_());
		if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
		return nbt;
	}

	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

	public int m_41613_() { return m_41619_() ? 0 : count; }

	public void m_41764_(int c) { count = c; }

	public void m_41769_(int c) { count += c; }

	public void m_41774_(int c) { count -= c; }

	public ItemStack m_41620_(int c) { int n = Math.min(c, count); ItemStack s = m_41777_(); s.count = n; count -= n; return s; }

	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack s = new ItemStack(item, count);
		s.tag = tag == null ? null : tag.m_6426_();
		return s;
	}

	public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }

	@Nullable public CompoundTag m_41783_() { return tag; }

	public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

	public void m_41751_(@Nullable CompoundTag t) { tag = t; }

	@Nullable public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

	/**
	 * An emptied tag is kept here; Minecraft sets the tag to null once removing a key leaves it
	 * empty, so a later tag comparison with an untagged stack can differ.
	 */
	public void m_41749_(String key) { if (tag != null) tag.m_128473_(key); }

	public boolean m_204117_(TagKey<Item> key) { return ForgeRegistries.ITEMS.tags().getTag(key).contains(m_41720_()); }

	public boolean m_150930_(Item it) { return m_41720_() == it; }

	public int m_41741_() { return m_41720_().m_41459_(); }

	public int m_41776_() { return m_41720_().getMaxDamage(this); }

	public boolean m_41763_() { return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable")); }

	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

	public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }

	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		// Unbreaking is ignored here, so the full amount is applied; Minecraft may skip points by
		// Unbreaking level, and a negative amount there still lowers damage, while here it changes
		// nothing.
		if (!m_41763_() || amount <= 0) return false;
		int d = m_41773_() + amount;
		m_41721_(d);
		return d >= m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.f_19853_.f_46443_ || !m_41763_()) return;
		if (entity instanceof Player p && p.m_150110_().f_35937_) return;
		if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", 9) && !tag.m_128437_("Enchantments", 10).isEmpty(); }

	public Component m_41786_() {
		CompoundTag d = m_41737_("display");
		// The stored name becomes literal text in this stub; Minecraft parses it as a JSON text
		// component.
		return d != null && d.m_128425_("Name", 8) ? Component.m_237113_(d.m_128461_("Name")) : m_41720_().m_7626_(this);
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }

	public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); }

	public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) { return m_41720_().m_6880_(this, player, target, hand); }

	public void m_41640_(LivingEntity target, Player attacker) { m_41720_().m_7579_(this, target, attacker); }

	public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

	public int m_41779_() { return m_41720_().m_8105_(this); }

	public UseAnim m_41780_() { return m_41720_().m_6164_(this); }

	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		// Modifiers listed in the stack's AttributeModifiers tag are ignored here; Minecraft uses
		// them in place of the item's own.
		return m_41619_() ? ImmutableMultimap.of() : m_41720_().m_7167_(slot);
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a.m_41619_() && b.m_41619_() || !a.m_41619_() && !b.m_41619_() && a.m_41613_() == b.m_41613_() && m_150942_(a, b);
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

	public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (m_41782_() ? tag.toString() : ""); }
}
