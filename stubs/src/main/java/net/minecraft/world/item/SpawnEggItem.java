// Stand-in for Minecraft 1.19.2's SpawnEggItem: spawns its mob where it is used, or a baby of a mob of its kind it is used on.
package net.minecraft.world.item;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SpawnEggItem extends Item {
	@Nullable private final EntityType<?> f_43203_;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int background, int highlight, Properties p) {
		super(p);
		f_43203_ = type;
	}

	/**
	 * The tag is ignored here, unlike vanilla, which reads the mob type from an id in the tag's
	 * EntityTag when one is there.
	 */
	public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return f_43203_; }

	/** Used on a mob of its own kind, the egg spawns a baby of that kind beside it. */
	public Optional<Mob> m_43215_(Player player, Mob parent, EntityType<?> type, ServerLevel level, Vec3 pos, ItemStack stack) {
		if (type != m_43228_(stack.m_41783_())) return Optional.empty();
		Entity e = parent instanceof AgeableMob ageable ? ageable.m_142606_(level, ageable) : type.m_20615_(level);
		if (!(e instanceof Mob baby)) return Optional.empty();
		baby.m_6863_(true);
		if (!baby.m_6162_()) return Optional.empty();
		baby.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
		level.m_47205_(baby);
		if (!player.m_150110_().f_35937_) stack.m_41774_(1);
		return Optional.of(baby);
	}

	public InteractionResult m_6225_(UseOnContext ctx) {
		Level level = ctx.m_43725_();
		if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
		ItemStack stack = ctx.m_43722_();
		BlockPos pos = level.m_8055_(ctx.m_8083_()).m_60812_(level, ctx.m_8083_()).m_83281_() ? ctx.m_8083_() : ctx.m_8083_().m_121945_(ctx.m_43719_());
		// Vanilla first checks for a mob spawner and sets its mob instead; here a new entity is
		// spawned even when the block is a spawner.
		Entity e = m_43228_(stack.m_41783_()).m_20615_(level);
		if (e == null) return InteractionResult.FAIL;
		e.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
		if (e instanceof Mob mob) mob.m_6518_(server, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		server.m_47205_(e);
		if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) stack.m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
