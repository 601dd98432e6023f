// Stand-in for Minecraft 1.19.2's Block: its state definition, placement, drops and explosion resistance.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState f_49786_;

	public Block(Properties p) {
		super(p);
		StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
		m_7926_(b);
		f_49792_ = b.create(BlockState::new);
		m_49959_(f_49792_.m_61090_());
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) { f_49786_ = state; }

	public final BlockState m_49966_() { return f_49786_; }

	public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

	@Nullable public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }

	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

	public Item m_5456_() { return Item.m_41439_(this); }

	public float m_7325_() { return f_60444_; }

	public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, @Nullable Explosion explosion) { return m_7325_(); }

	public String m_7705_() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
	}

	public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable net.minecraft.world.level.block.entity.BlockEntity be) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		// Without a loot table the game drops nothing, but this stub drops the block's own item;
		// the block entity argument is also ignored.
		LootTable table = id == null ? LootTable.f_79105_ : level.m_7654_().m_129898_().m_79217_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
		if (table != LootTable.f_79105_) {
			return table.m_230922_(new LootContext.Builder(level).m_78972_(LootContextParams.f_81461_, state).m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_78975_(LootContextParamSets.f_81421_));
		}
		List<ItemStack> drops = new ArrayList<>();
		Item item = state.m_60734_().m_5456_();
		if (item != net.minecraft.world.item.Items.f_41852_) drops.add(new ItemStack(item));
		return drops;
	}

	public static void m_49950_(BlockState state, Level level, BlockPos pos) {
		if (level instanceof ServerLevel sl) m_49869_(state, sl, pos, level.m_7702_(pos)).forEach(s -> m_49840_(level, pos, s));
	}

	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		if (level.f_46443_ || stack.m_41619_()) return;
		// The game adds a small random offset to the drop's position and checks the block-drop
		// game rule; this stub always spawns it at the centre.
		ItemEntity e = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack);
		e.m_32060_();
		level.m_7967_(e);
	}

	/**
	 * The game prints Block{id}; this stub prints the bare id.
	 */
	public String toString() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return id == null ? getClass().getSimpleName() : id.toString(); }
}
