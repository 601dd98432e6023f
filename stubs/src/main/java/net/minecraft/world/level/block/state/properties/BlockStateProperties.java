// Stand-in for Minecraft 1.19.2's BlockStateProperties: the shared vanilla properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61360_ = BooleanProperty.m_61465_("triggered");
	/**
	 * Vanilla orders these north, east, south, west, up, down instead.
	 */
	public static final DirectionProperty f_61372_ = DirectionProperty.m_156949_("facing", Direction.values());
	public static final DirectionProperty f_61374_ = DirectionProperty.m_156949_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
	public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15);
}
