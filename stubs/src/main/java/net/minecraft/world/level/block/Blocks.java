// Stand-in for Minecraft 1.19.2's Blocks: the vanilla blocks the stand-in world needs, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = reg("air", new AirBlock(Properties.m_60939_(Material.f_76296_).m_60910_().m_60996_()));
	public static final Block f_50069_ = reg("stone", solid(Material.f_76278_, 1.5F, 6.0F));
	/**
	 * The game registers fire as its own subclass, which spreads and burns out; here it is a plain
	 * BaseFireBlock.
	 */
	public static final Block f_50083_ = reg("fire", new BaseFireBlock(Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(s -> 15), 1.0F));
	public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.f_76305_).m_60978_(100.0F)));
	public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_60939_(Material.f_76307_).m_60978_(100.0F).m_60953_(s -> 15)));
	public static final Block f_50752_ = reg("bedrock", solid(Material.f_76278_, -1.0F, 3600000.0F));
	public static final Block f_50440_ = reg("grass_block", solid(Material.f_76275_, 0.6F, 0.6F));
	public static final Block f_50061_ = reg("dispenser", new DispenserBlock(Properties.m_60939_(Material.f_76278_).m_60978_(3.5F)));
	public static final Block f_50330_ = reg("redstone_block", new PoweredBlock(Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F)));

	static {
		reg("soul_fire", new BaseFireBlock(Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(s -> 10), 2.0F));
		reg("cobblestone", solid(Material.f_76278_, 2.0F, 6.0F));
		reg("obsidian", solid(Material.f_76278_, 50.0F, 1200.0F));
		reg("netherrack", solid(Material.f_76278_, 0.4F, 0.4F));
		reg("soul_soil", solid(Material.f_76314_, 0.5F, 0.5F));
		reg("soul_sand", solid(Material.f_76314_, 0.5F, 0.5F));
		// A plain block here; the game's wither rose is a flower that withers entities touching
		// it.
		reg("wither_rose", new Block(Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_()));
		reg("end_stone", solid(Material.f_76278_, 3.0F, 9.0F));
		reg("purpur_block", solid(Material.f_76278_, 1.5F, 6.0F));
		reg("oak_planks", solid(Material.f_76320_, 2.0F, 3.0F));
		reg("oak_log", solid(Material.f_76320_, 2.0F, 2.0F));
		reg("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60955_()));
		reg("iron_block", solid(Material.f_76279_, 5.0F, 6.0F));
	}

	private static Block solid(Material m, float destroy, float resistance) { return new Block(Properties.m_60939_(m).m_60913_(destroy, resistance)); }

	private static Block reg(String id, Block b) { ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), b); return b; }

	public static Block byId(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", id)); }
}
