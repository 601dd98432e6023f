// Stand-in for Minecraft 1.19.2's EndCityPieces: an End City piece handling the data markers of its template.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class EndCityPieces {
	public static class EndCityPiece {
		private final BoundingBox box;

		public EndCityPiece(BoundingBox box) { this.box = box; }

		// The game's name for this method is the one the mod's mixin targets.
		protected void handleDataMarker(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
			if (marker.startsWith("Sentry")) {
				Shulker shulker = EntityType.f_20521_.m_20615_(level.m_6018_());
				shulker.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
				level.m_7967_(shulker);
			}
		}

		public void placeMarker(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random) { handleDataMarker(marker, pos, level, random, box); }
	}
}
