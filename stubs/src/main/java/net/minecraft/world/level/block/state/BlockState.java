// Stand-in for Minecraft 1.19.2's BlockState: a block with property values; queries go to the block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

	public Block m_60734_() { return f_61112_; }

	public boolean m_60713_(Block block) { return f_61112_ == block; }

	public boolean m_204336_(TagKey<Block> tag) { return ForgeRegistries.BLOCKS.tags().getTag(tag).contains(f_61112_); }

	public boolean m_60795_() { return f_61112_.f_60445_.isAir; }

	public Material m_60767_() { return f_61112_.f_60445_.material; }

	public FluidState m_60819_() { return f_61112_.m_5888_(this); }

	public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }

	public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5940_(this, level, pos, ctx); }

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

	public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5939_(this, level, pos, ctx); }

	/**
	 * The entity is ignored here, while the game builds the collision context from it before
	 * testing the top face.
	 */
	public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) { return m_60783_(level, pos, Direction.UP); }

	/**
	 * Ignores the face and only checks that the collision box is nearly one block tall, unlike the
	 * game, which tests the block's support shape on that face.
	 */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		VoxelShape s = m_60812_(level, pos);
		return !s.m_83281_() && s.m_83215_().m_82309_() >= 0.999D;
	}

	public boolean m_60815_() { return f_61112_.f_60445_.canOcclude; }

	public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(this, level, pos); }

	public boolean m_60629_(BlockPlaceContext ctx) { return f_61112_.m_6864_(this, ctx); }

	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) { return f_61112_.getExplosionResistance(this, level, pos, explosion); }

	public int m_60791_() { return f_61112_.f_60445_.lightEmission.applyAsInt(this); }

	public SoundType m_60827_() { return f_61112_.f_60446_; }

	/**
	 * Ignores its arguments and reads the field, whereas Forge asks the block, which can vary the
	 * sound by position or entity.
	 */
	public SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) { return f_61112_.f_60446_; }

	public int m_60746_(BlockGetter level, BlockPos pos, Direction dir) { return f_61112_.m_6378_(this, level, pos, dir); }

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }

	public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { f_61112_.m_6861_(this, level, pos, from, fromPos, moving); }

	public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { f_61112_.m_6807_(this, level, pos, old, moving); }

	public void m_60753_(Level level, BlockPos pos, BlockState now, boolean moving) { f_61112_.m_6810_(this, level, pos, now, moving); }

	public void m_60682_(Level level, BlockPos pos, Entity entity) { f_61112_.m_7892_(this, level, pos, entity); }

	@Nullable public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
		return f_61112_ instanceof EntityBlock eb ? eb.m_142354_(level, this, type) : null;
	}
}
