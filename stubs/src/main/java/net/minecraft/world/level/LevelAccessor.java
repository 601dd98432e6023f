// Stand-in for Minecraft 1.19.2's LevelAccessor: what world generation and spawning may ask of a level.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
	boolean m_7967_(Entity entity);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	Difficulty m_46791_();

	DifficultyInstance m_6436_(BlockPos pos);

	@Nullable MinecraftServer m_7654_();

	boolean m_5776_();
}
