package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.config.MutantWitherSkeletonArmourCommonConfig;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.renderers.items.MutantWitherSkeletonSkullItemRenderer;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Armour piece whose bonuses depend on its slot. The skull piece also places as a block: block is
 * used for floor placement and wallBlock for side placement; the other pieces have neither.
 */
public class MutantWitherSkeletonArmourItem extends GeoArmorItem implements IAnimatable {
    private static final UUID[] ARMOUR_MODIFIER_UUID_PER_SLOT = new UUID[]{UUID.fromString("1d4d3e6c-6b7e-4f0e-9b53-33d1a7b2c001"), UUID.fromString("1d4d3e6c-6b7e-4f0e-9b53-33d1a7b2c002"), UUID.fromString("1d4d3e6c-6b7e-4f0e-9b53-33d1a7b2c003"), UUID.fromString("1d4d3e6c-6b7e-4f0e-9b53-33d1a7b2c004")};
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    @Nullable
    private final Block block;
    @Nullable
    private final Block wallBlock;

    public MutantWitherSkeletonArmourItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        this(null, null, material, slot, properties);
    }

    public MutantWitherSkeletonArmourItem(@Nullable Block block, @Nullable Block wallBlock, ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        super(material, slot, properties);
        this.block = block;
        this.wallBlock = wallBlock;
    }

    /**
     * Read from the material, which reads the config, on every call.
     */
    @Override
    public int getMaxDamage(ItemStack stack) {
        return this.m_40401_().m_7366_(this.m_40402_());
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        return repairItem.m_204117_(TagInit.Items.REPAIRS_MUTANT_WITHER_SKELETON_ARMOUR);
    }

    /**
     * Built on every call from the config, so changed values apply at once. Besides armour,
     * toughness and knockback resistance, the skull adds attack speed and the chestplate attack
     * damage. Other slots get nothing.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != this.m_40402_()) {
            return ImmutableMultimap.of();
        }
        UUID uuid = ARMOUR_MODIFIER_UUID_PER_SLOT[slot.m_20749_()];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", this.m_40401_().m_7365_(slot), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", this.m_40401_().m_6651_(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", this.m_40401_().m_6649_(), AttributeModifier.Operation.ADDITION));
        if (slot == EquipmentSlot.HEAD) {
            builder.put(Attributes.f_22283_, new AttributeModifier(uuid, "Armor attack speed", MutantWitherSkeletonArmourCommonConfig.helmet_attack_speed_increase.get(), AttributeModifier.Operation.ADDITION));
        }
        if (slot == EquipmentSlot.CHEST) {
            builder.put(Attributes.f_22281_, new AttributeModifier(uuid, "Armor attack damage", MutantWitherSkeletonArmourCommonConfig.chestplate_damage_increase.get(), AttributeModifier.Operation.ADDITION));
        }
        return builder.build();
    }

    /**
     * Always CONTINUE without setting a clip, so the armour keeps the pose of its model.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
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

    /**
     * The skull keeps the worn model GeoArmorItem gives and adds its own renderer for the held and
     * inventory item. One renderer is created per extension and reused.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        if (this.block == null) {
            super.initializeClient(consumer);
            return;
        }
        super.initializeClient(armour -> consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new MutantWitherSkeletonSkullItemRenderer();

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                return armour.getHumanoidArmorModel(livingEntity, itemStack, equipmentSlot, original);
            }

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return this.renderer;
            }
        }));
    }

    /**
     * Placement runs first, and only for the skull; the other pieces behave as plain armour.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return this.block == null ? super.m_6225_(context) : this.place(new BlockPlaceContext(context));
    }

    /**
     * Each failed precondition returns FAIL before anything is written, so the stack stays whole.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        } else {
            BlockState blockstate = this.getPlacementState(context);
            if (blockstate == null) {
                return InteractionResult.FAIL;
            } else if (!this.placeBlock(context, blockstate)) {
                return InteractionResult.FAIL;
            } else {
                BlockPos blockpos = context.m_8083_();
                Level level = context.m_43725_();
                Player player = context.m_43723_();
                ItemStack itemstack = context.m_43722_();
                BlockState placedState = level.m_8055_(blockpos);

                SoundType soundtype = placedState.getSoundType(level, blockpos, player);
                // Volume (v + 1) / 2 and pitch p * 0.8. For v = 1.0 and p = 1.0 that gives 1.0
                // and 0.8.
                level.m_5594_(player, blockpos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
                // A null player always consumes one item.
                if (player == null || !player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
    }

    /**
     * Returns null when no direction yields a usable state.
     */
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // The wall state is computed once and reused for every sideways direction.
        BlockState wallState = this.wallBlock.m_5573_(context);

        // Directions are tried in the context's order. UP is skipped, DOWN tries the floor block,
        // and the first state found wins.
        for (Direction direction : context.m_6232_()) {
            if (direction != Direction.UP) {
                BlockState state = direction == Direction.DOWN ? this.block.m_5573_(context) : wallState;
                if (state != null) {
                    return state;
                }
            }
        }

        return null;
    }

    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    /**
     * A dispenser puts each piece on the first living entity in front of it that can wear it, as
     * it does with vanilla armour; with nobody there the item is dropped.
     */
    public static void registerDispenseBehavior() {
        DefaultDispenseItemBehavior behavior = new DefaultDispenseItemBehavior() {
            @Override
            protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
                return ArmorItem.m_40398_(source, stack) ? stack : super.m_7498_(source, stack);
            }
        };
        DispenserBlock.m_52672_(ItemInit.MUTANT_WITHER_SKELETON_SKULL.get(), behavior);
        DispenserBlock.m_52672_(ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get(), behavior);
        DispenserBlock.m_52672_(ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS.get(), behavior);
        DispenserBlock.m_52672_(ItemInit.MUTANT_WITHER_SKELETON_BOOTS.get(), behavior);
    }
}
