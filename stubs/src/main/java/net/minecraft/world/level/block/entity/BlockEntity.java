// Stand-in for Minecraft 1.19.2's BlockEntity: data kept at a block position, saved to NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> f_58856_;
	@Nullable protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState blockState;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58856_ = type; f_58858_ = pos.m_7949_(); blockState = state; }

	public void m_142339_(Level level) { f_58857_ = level; }

	public BlockPos m_58899_() { return f_58858_; }

	public BlockState m_58900_() { return blockState; }

	public void m_155250_(BlockState state) { blockState = state; }

	public BlockEntityType<?> m_58903_() { return f_58856_; }

	public boolean m_58901_() { return f_58859_; }

	public void m_7651_() { f_58859_ = true; }

	public void m_6339_() { f_58859_ = false; }

	public void m_142466_(CompoundTag tag) {}

	protected void m_183515_(CompoundTag tag) {}

	public final CompoundTag m_187480_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }

	public final CompoundTag m_187482_() {
		CompoundTag t = m_187480_();
		// The game throws when the type has no registry id; this stub returns the tag without an
		// id.
		ResourceLocation id = BlockEntityType.m_58954_(f_58856_);
		if (id != null) t.m_128359_("id", id.toString());
		return t;
	}

	// Forge's block entity extensions
	public void onLoad() {}

}
