// Stand-in for Minecraft 1.19.2's GameEvent: named vibration events (the stand-in has no listeners).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
	public static final GameEvent f_157794_ = new GameEvent("block_destroy"), f_157797_ = new GameEvent("block_place"),
			f_238175_ = new GameEvent("projectile_shoot"), f_157806_ = new GameEvent("entity_damage"), f_157810_ = new GameEvent("entity_place");
	private final String name;

	public GameEvent(String name) { this.name = name; }

	public String toString() { return "GameEvent{" + name + "}"; }

	public record Context(@Nullable Entity f_223711_, @Nullable BlockState f_223712_) {
		public static Context m_223717_(@Nullable Entity e) { return new Context(e, null); }

		public static Context m_223719_(@Nullable Entity e, @Nullable BlockState s) { return new Context(e, s); }
	}
}
