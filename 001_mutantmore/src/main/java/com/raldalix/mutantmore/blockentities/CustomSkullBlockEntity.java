package com.raldalix.mutantmore.blockentities;

import com.raldalix.mutantmore.init.BlockEntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Block entity for custom skulls. It has no fields of its own, so saved and synced data are only
 * the base block entity data; it exists so the skull model can be drawn and animated.
 */
public class CustomSkullBlockEntity extends BlockEntity implements IAnimatable {
   private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

   public CustomSkullBlockEntity(BlockPos blockPos, BlockState blockState) {
      super(BlockEntityTypeInit.CUSTOM_SKULL.get(), blockPos, blockState);
   }

   /**
    * Always CONTINUE without setting a clip, so the skull keeps the pose of its model.
    */
   private <E extends BlockEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      return PlayState.CONTINUE;
   }

   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
}
