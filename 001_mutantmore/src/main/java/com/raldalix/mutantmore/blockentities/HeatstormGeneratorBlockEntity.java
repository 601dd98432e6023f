/*
 * Makes a powered generator block act as a heat source that heats nearby living entities, can set
 * random fires, plays a looping idle animation and drives client-side looping audio. The block's
 * POWERED state switches it on: while unpowered, shouldHeat is false and both ranges report 0. The
 * static tick runs audio handling on one side, the fire roll on the other and performHeating on
 * both, reading range, vertical range, speed and the canHeat filter from this entity through
 * IHeatSource.
 */
package com.raldalix.mutantmore.blockentities;

import com.raldalix.mutantmore.blocks.HeatstormGeneratorBlock;
import com.raldalix.mutantmore.config.HeatstormGeneratorCommonConfig;
import com.raldalix.mutantmore.init.BlockEntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHeatSource;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.HeatUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HeatstormGeneratorBlockEntity extends BlockEntity implements IAnimatable, IHeatSource {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	public boolean playingSoundLoop = false;
	public int expectedSoundUpdateTime;
	/**
	 * Random source kept per entity; it supplies both the fire-chance roll and the three axis
	 * offsets of the fire position in tick.
	 */
	public RandomSource random = RandomSource.m_216327_();

	public HeatstormGeneratorBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(BlockEntityTypeInit.HEATSTORM_GENERATOR.get(), blockPos, blockState);
	}

	/**
	 * Always requests the same looping idle animation and continues, so the generator animates
	 * whether or not it is powered.
	 */
	private <E extends BlockEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("heatstorm_generator_idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public double heatRange() {
		// Returns 0 whenever the block is unpowered, so an off generator reports no heat range to
		// anything reading it through IHeatSource.
		return (this.shouldHeat() ? HeatstormGeneratorCommonConfig.heat_range.get() : 0);
	}

	@Override
	public double heatRangeY() {
		return (this.shouldHeat() ? HeatstormGeneratorCommonConfig.heat_range_y.get() : 0);
	}

	public boolean shouldHeat() {
		return this.m_58900_().m_61143_(HeatstormGeneratorBlock.POWERED);
	}

	@Override
	public boolean canHeat(LivingEntity livingEntity) {
		if (livingEntity.m_6095_().m_204039_(TagInit.EntityTypes.CANT_BE_HEATED)) {
			return false;
		} else if (livingEntity.m_6095_().m_204039_(TagInit.EntityTypes.HEATSTORM_GENERATOR_CANT_HEAT)) {
			return false;
		} else if (livingEntity.m_5825_() && !HeatstormGeneratorCommonConfig.heats_fire_immune_mobs.get()) {
			return false;
		} else if (livingEntity.m_5833_()) {
			return false;
		} else if (livingEntity instanceof Player player && player.m_7500_()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Expected to be called every tick for each generator.
	 */
	public static void tick(Level level, BlockPos blockPos, BlockState blockState, HeatstormGeneratorBlockEntity heatstormGeneratorBlockEntity) {
		if (level.f_46443_) {
			HandleLoopingSoundInstances.tickHeatstormGeneratorAudio(heatstormGeneratorBlockEntity, level);
		}
		// Occasionally sets fire to a random air block within the heat range
		if (!level.f_46443_ && HeatstormGeneratorCommonConfig.heat_griefing.get() && heatstormGeneratorBlockEntity.shouldHeat() && heatstormGeneratorBlockEntity.random.m_188503_(HeatstormGeneratorCommonConfig.heat_griefing_chance.get()) == 0) {
			// Each axis offset starts at minus the range on that axis (heatRange for X and Z,
			// heatRangeY for Y) and adds a random draw bounded by m_14107_ of twice that range, so
			// the target lies in a box around the generator's position.
			BlockPos firePos = new BlockPos(blockPos.m_7637_(-heatstormGeneratorBlockEntity.heatRange() + heatstormGeneratorBlockEntity.random.m_188503_(Mth.m_14107_(heatstormGeneratorBlockEntity.heatRange() * 2)), -heatstormGeneratorBlockEntity.heatRangeY() + heatstormGeneratorBlockEntity.random.m_188503_(Mth.m_14107_(heatstormGeneratorBlockEntity.heatRangeY() * 2)), -heatstormGeneratorBlockEntity.heatRange() + heatstormGeneratorBlockEntity.random.m_188503_(Mth.m_14107_(heatstormGeneratorBlockEntity.heatRange() * 2))));
			if (level.m_8055_(firePos).m_60795_()) {
				level.m_46597_(firePos, BaseFireBlock.m_49245_(level, firePos));
			}
		}
		// Heating runs on both sides and whether or not the block is powered; when unpowered, the
		// range handed over through this entity is 0.
		HeatUtils.performHeating(heatstormGeneratorBlockEntity, blockPos, level, heatstormGeneratorBlockEntity.heatSpeed());
	}

	@Override
	public double heatSpeed() {
		return HeatstormGeneratorCommonConfig.heat_speed.get();
	}

}
