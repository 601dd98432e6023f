// Stand-in for Minecraft 1.19.2's SpawnEggItem: spawns its mob where it is used.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
	@Nullable private final EntityType<?> f_43203_;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int background, int highlight, Properties p) {
		super(p);
		f_43203_ = type;
	}

	public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return f_43203_; }

	public InteractionResult m_6225_(UseOnContext ctx) {
		Level level = ctx.m_43725_();
		if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
		ItemStack stack = ctx.m_43722_();
		BlockPos pos = level.m_8055_(ctx.m_8083_()).m_60812_(level, ctx.m_8083_()).m_83281_() ? ctx.m_8083_() : ctx.m_8083_().m_121945_(ctx.m_43719_());
		Entity e = m_43228_(stack.m_41783_()).m_20615_(level);
		if (e == null) return InteractionResult.FAIL;
		e.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
		if (e instanceof Mob mob) mob.m_6518_(server, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		server.m_47205_(e);
		if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) stack.m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
