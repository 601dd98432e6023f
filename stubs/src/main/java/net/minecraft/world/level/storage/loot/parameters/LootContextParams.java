// Stand-in for Minecraft 1.19.2's LootContextParams: the vanilla loot context parameters.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Only seven parameters; Minecraft also defines tool, block_entity and explosion_radius.
 */
public class LootContextParams {
	public static final LootContextParam<Entity> f_81455_ = p("this_entity");
	public static final LootContextParam<Player> f_81456_ = p("last_damage_player");
	public static final LootContextParam<DamageSource> f_81457_ = p("damage_source");
	public static final LootContextParam<Entity> f_81458_ = p("killer_entity");
	public static final LootContextParam<Entity> f_81459_ = p("direct_killer_entity");
	public static final LootContextParam<Vec3> f_81460_ = p("origin");
	public static final LootContextParam<BlockState> f_81461_ = p("block_state");

	private static <T> LootContextParam<T> p(String id) { return new LootContextParam<>(new ResourceLocation(id)); }
}
