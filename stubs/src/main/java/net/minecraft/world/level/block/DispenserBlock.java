// Stand-in for Minecraft 1.19.2's DispenserBlock: the item-to-behaviour registry and dispensing from a facing block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock extends Block {
	public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
	public static final BooleanProperty f_52660_ = BlockStateProperties.f_61360_;
	public static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
	private static final DispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();

	public DispenserBlock(Properties p) {
		super(p);
		m_49959_(f_49792_.m_61090_().m_61124_(f_52659_, Direction.NORTH).m_61124_(f_52660_, false));
	}

	public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { f_52661_.put(item.m_5456_(), behavior); }

	protected DispenseItemBehavior m_7216_(ItemStack stack) { return f_52661_.getOrDefault(stack.m_41720_(), DEFAULT); }

	/**
	 * The game picks a random filled slot of the dispenser's block entity and plays a fail sound
	 * when empty; this stub just runs the behaviour on the given stack.
	 */
	public ItemStack dispense(BlockSource source, ItemStack stack) { return m_7216_(stack).m_6115_(source, stack); }

	public static Position m_52720_(BlockSource source) {
		Direction d = source.m_6414_().m_61143_(f_52659_);
		return new Vec3(source.m_7096_() + 0.7D * d.m_122429_(), source.m_7098_() + 0.7D * d.m_122430_(), source.m_7094_() + 0.7D * d.m_122431_());
	}

	public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_52659_, ctx.m_7820_().m_122424_()); }

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52659_, f_52660_); }
}
