// Stand-in for Minecraft 1.19.2's BlockBehaviour: block properties and the overridable per-state behaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties f_60445_;
	protected final SoundType f_60446_;
	protected final float f_60444_;
	protected final boolean f_60443_;

	public BlockBehaviour(Properties p) { f_60445_ = p; f_60446_ = p.soundType; f_60444_ = p.explosionResistance; f_60443_ = p.hasCollision; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

	public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState now, boolean moving) {
		if (state.m_155947_() && !state.m_60713_(now.m_60734_())) level.m_46747_(pos);
	}

	/**
	 * Air gets an empty shape in this stub, while the game's BlockBehaviour always returns a full
	 * block and leaves the empty shape to the air block's own override.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60445_.isAir ? Shapes.m_83040_() : Shapes.m_83144_(); }

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60443_ ? state.m_60651_(level, pos, ctx) : Shapes.m_83040_(); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

	public boolean m_6864_(BlockState state, BlockPlaceContext ctx) { return state.m_60767_().m_76336_() && !ctx.m_43722_().m_150930_(state.m_60734_().m_5456_()); }

	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

	public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

	public static class Properties {
		public Material material;
		public boolean hasCollision = true, isAir, canOcclude = true, requiresCorrectToolForDrops, randomTicks;
		public float destroyTime, explosionResistance;
		public SoundType soundType = SoundType.f_56742_;
		public ToIntFunction<BlockState> lightEmission = s -> 0;

		private Properties(Material m) { material = m; }

		public static Properties m_60939_(Material m) { return new Properties(m); }

		public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0.0F, resistance); return this; }

		public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

		public Properties m_60966_() { return m_60978_(0.0F); }

		public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }

		public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

		public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

		public Properties m_60955_() { canOcclude = false; return this; }

		public Properties m_60996_() { isAir = true; return this; }
	}
}
