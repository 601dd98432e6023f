// Stand-in for Minecraft 1.19.2's Items: the vanilla items the stand-in world needs, registered under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = reg("air", new AirItem(new Item.Properties()));
	public static final Item f_42585_ = reg("blaze_rod", new Item(new Item.Properties()));

	static {
		for (String id : new String[] {"potion", "splash_potion", "lingering_potion"}) reg(id, new Item(new Item.Properties().m_41487_(1)));
		for (String id : new String[] {"glass_bottle", "nether_wart", "fermented_spider_eye", "spider_eye", "glistering_melon_slice", "glowstone_dust",
				"redstone", "gunpowder", "blaze_powder", "ghast_tear", "magma_cream", "shulker_shell", "bone", "coal", "stick",
				"iron_ingot", "gold_ingot", "diamond", "netherite_ingot", "ender_pearl", "chorus_fruit", "popped_chorus_fruit", "apple",
				"golden_apple", "rotten_flesh", "string", "arrow", "fire_charge"})
			reg(id, new Item(new Item.Properties()));
		reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
		reg("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));
		reg("turtle_spawn_egg", new SpawnEggItem(EntityType.f_20490_, 0xE7E7E7, 0x00AFAF, new Item.Properties()));
		reg("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
		// Unlike vanilla, which declares each block item by hand, block items here come from a
		// scan: each minecraft block whose item is still air gets one, except blocks whose default
		// state is air, holds a fluid or is fire.
		for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
			Block b = ForgeRegistries.BLOCKS.getValue(id);
			if (id.m_135827_().equals("minecraft") && b.m_5456_() == f_41852_ && !b.m_49966_().m_60795_() && b.m_49966_().m_60819_().m_76178_() && !(b instanceof BaseFireBlock))
				reg(id.m_135815_(), new BlockItem(b, new Item.Properties()));
		}
	}

	private static Item reg(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item); return item; }

	public static Item byId(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", id)); }
}
