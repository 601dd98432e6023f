// Stand-in for Minecraft 1.19.2's BlockEntityType: a block entity factory.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> f_58915_;

	/**
	 * The block set and data type are dropped here, unlike the game's BlockEntityType, which keeps
	 * the valid blocks for its isValid check.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> blocks, @Nullable Type<?> dataType) { f_58915_ = factory; }

	@Nullable public T m_155264_(BlockPos pos, BlockState state) { return f_58915_.m_155267_(pos, state); }

	@Nullable public static ResourceLocation m_58954_(BlockEntityType<?> type) { return ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type); }

	public String toString() { ResourceLocation id = m_58954_(this); return id == null ? "BlockEntityType" : id.toString(); }

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T m_155267_(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;
		private final Set<Block> validBlocks;

		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }

		public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
	}
}
