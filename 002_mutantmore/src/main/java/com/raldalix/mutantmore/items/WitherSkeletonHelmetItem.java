package com.raldalix.mutantmore.items;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Helmet that can also be placed as a block. block is used for floor placement and wallBlock for
 * side placement.
 */
public class WitherSkeletonHelmetItem extends ArmorItem {
    private final Block block;
    private final Block wallBlock;

    @OnlyIn(Dist.CLIENT)
    private BipedModel<?> mutantSkeletonArmor;

    public WitherSkeletonHelmetItem(Block block, Block wallBlock, IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(material, slot, properties);
        this.block = block;
        this.wallBlock = wallBlock;
    }

    /**
     * Only the head slot gets an effect. It is applied again every tick.
     */
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        if (field_77881_a == EquipmentSlotType.HEAD) {
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, -1, 0, false, false));
        }
    }

    /**
     * Same layout as WitherSkeletonArmourItem except head inflation 0.5 instead of 0.4 and jaw
     * angle 0.198 instead of 0.298.
     */
    @OnlyIn(Dist.CLIENT)
    public BipedModel<?> getMutantWitherSkeletonArmour() {
        if (mutantSkeletonArmor == null) {
            mutantSkeletonArmor = new BipedModel(1.0F);
            mutantSkeletonArmor.field_78116_c = new ModelRenderer(mutantSkeletonArmor, 0, 0);
            mutantSkeletonArmor.field_78116_c.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F);
            ModelRenderer jaw = new ModelRenderer(mutantSkeletonArmor, 32, 0);
            jaw.func_228301_a_(-4.0F, -3.0F, -8.0F, 8.0F, 3.0F, 8.0F, 0.7F);
            jaw.func_78793_a(0.0F, -0.2F, 3.5F);
            jaw.field_78795_f = 0.19817477F;
            mutantSkeletonArmor.field_78116_c.func_78792_a(jaw);
            ModelRenderer horns = new ModelRenderer(mutantSkeletonArmor, 56, 19);
            horns.func_228301_a_(-6.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
            horns.func_228301_a_(4.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
            horns.func_78793_a(0.0F, -9.0F, 5.0F);
            horns.field_78795_f = 1.003564F;
            mutantSkeletonArmor.field_78116_c.func_78792_a(horns);
            mutantSkeletonArmor.field_178720_f = new ModelRenderer(mutantSkeletonArmor);
        }
        return mutantSkeletonArmor;
    }

    @OnlyIn(Dist.CLIENT)
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, A defaultModel) {
        return (A) ((armorSlot == EquipmentSlotType.HEAD) && (getMutantWitherSkeletonArmour() != null) ? getMutantWitherSkeletonArmour() : null);
    }

    /**
     * Placement runs first. func_77659_a is consulted only when that result fails func_226246_a_
     * and func_219971_r() is true.
     */
    public ActionResultType func_195939_a(ItemUseContext context) {
        ActionResultType actionresulttype = this.place(new BlockItemUseContext(context));
        return !actionresulttype.func_226246_a_() && this.func_219971_r() ? this.func_77659_a(context.func_195991_k(), context.func_195999_j(), context.func_221531_n()).func_188397_a() : actionresulttype;
    }

    /**
     * Each failed precondition returns FAIL before anything is written, so the stack stays whole.
     */
    public ActionResultType place(BlockItemUseContext context) {
        if (!context.func_196011_b()) {
            return ActionResultType.FAIL;
        } else {
            BlockItemUseContext blockitemusecontext = this.updatePlacementContext(context);
            if (blockitemusecontext == null) {
                return ActionResultType.FAIL;
            } else {
                BlockState blockstate = this.getPlacementState(blockitemusecontext);
                if (blockstate == null) {
                    return ActionResultType.FAIL;
                } else if (!this.placeBlock(blockitemusecontext, blockstate)) {
                    return ActionResultType.FAIL;
                } else {
                    BlockPos blockpos = blockitemusecontext.func_195995_a();
                    World world = blockitemusecontext.func_195991_k();
                    PlayerEntity playerentity = blockitemusecontext.func_195999_j();
                    ItemStack itemstack = blockitemusecontext.func_195996_i();
                    BlockState blockstate1 = world.func_180495_p(blockpos);
                    Block block = blockstate1.func_177230_c();
                    // Tag state and block-entity data are applied only if the block now at
                    // blockpos is the one placed. The sound and the stack shrink still happen
                    // otherwise.
                    if (block == blockstate.func_177230_c()) {
                        blockstate1 = this.updateBlockStateFromTag(blockpos, world, itemstack, blockstate1);
                        this.updateCustomBlockEntityTag(blockpos, world, playerentity, itemstack, blockstate1);
                        block.func_180633_a(world, blockpos, blockstate1, playerentity, itemstack);
                        if (playerentity instanceof ServerPlayerEntity) {
                            CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity) playerentity, blockpos, itemstack);
                        }
                    }

                    SoundType soundtype = blockstate1.getSoundType(world, blockpos, context.func_195999_j());
                    // Volume (v + 1) / 2 and pitch p * 0.8. For v = 1.0 and p = 1.0 that gives 1.0
                    // and 0.8.
                    world.func_184133_a(playerentity, blockpos, this.getPlaceSound(blockstate1, world, blockpos, context.func_195999_j()), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    // A null player always consumes one item.
                    if (playerentity == null || !playerentity.field_71075_bZ.field_75098_d) {
                        itemstack.func_190918_g(1);
                    }

                    return ActionResultType.func_233537_a_(world.field_72995_K);
                }
            }
        }
    }

    @Deprecated
    protected SoundEvent getPlaceSound(BlockState state) {
        return state.func_215695_r().func_185841_e();
    }

    protected SoundEvent getPlaceSound(BlockState state, World world, BlockPos pos, PlayerEntity entity) {
        return state.getSoundType(world, pos, entity).func_185841_e();
    }

    @Nullable
    public BlockItemUseContext updatePlacementContext(BlockItemUseContext context) {
        return context;
    }

    protected boolean updateCustomBlockEntityTag(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        return updateCustomBlockEntityTag(world, player, pos, stack);
    }

    /**
     * Returns null when no direction yields a usable state or the final check at blockpos fails.
     */
    @Nullable
    protected BlockState getPlacementState(BlockItemUseContext context) {
        // The wall state is computed once and reused for every sideways direction.
        BlockState blockstate = this.wallBlock.func_196258_a(context);
        BlockState blockstate1 = null;
        IWorldReader iworldreader = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();

        // Directions are tried in the context's order. UP is skipped, DOWN tries the floor block,
        // and the first state passing func_196955_c wins.
        for (Direction direction : context.func_196009_e()) {
            if (direction != Direction.UP) {
                BlockState blockstate2 = direction == Direction.DOWN ? this.getBlock().func_196258_a(context) : blockstate;
                if (blockstate2 != null && blockstate2.func_196955_c(iworldreader, blockpos)) {
                    blockstate1 = blockstate2;
                    break;
                }
            }
        }

        return blockstate1 != null && iworldreader.func_226663_a_(blockstate1, blockpos, ISelectionContext.func_216377_a()) ? blockstate1 : null;
    }

    /**
     * Copies matching properties from the stack's BlockStateTag onto the placed state.
     */
    private BlockState updateBlockStateFromTag(BlockPos pos, World world, ItemStack stack, BlockState state) {
        BlockState blockstate = state;
        CompoundNBT compoundnbt = stack.func_77978_p();
        if (compoundnbt != null) {
            CompoundNBT compoundnbt1 = compoundnbt.func_74775_l("BlockStateTag");
            StateContainer<Block, BlockState> statecontainer = state.func_177230_c().func_176194_O();

            // Keys that name no property of the block are ignored.
            for (String s : compoundnbt1.func_150296_c()) {
                Property<?> property = statecontainer.func_185920_a(s);
                if (property != null) {
                    String s1 = compoundnbt1.func_74781_a(s).func_150285_a_();
                    blockstate = updateState(blockstate, property, s1);
                }
            }
        }

        // Writes back with flag 2 only when a property actually changed the state.
        if (blockstate != state) {
            world.func_180501_a(pos, blockstate, 2);
        }

        return blockstate;
    }

    /**
     * A value that fails to parse leaves the state unchanged.
     */
    private static <T extends Comparable<T>> BlockState updateState(BlockState state, Property<T> property, String value) {
        return property.func_185929_b(value).map((v) -> {
            return state.func_206870_a(property, v);
        }).orElse(state);
    }

    protected boolean canPlace(BlockItemUseContext context, BlockState state) {
        PlayerEntity playerentity = context.func_195999_j();
        ISelectionContext iselectioncontext = playerentity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(playerentity);
        return (!this.mustSurvive() || state.func_196955_c(context.func_195991_k(), context.func_195995_a())) && context.func_195991_k().func_226663_a_(state, context.func_195995_a(), iselectioncontext);
    }

    protected boolean mustSurvive() {
        return true;
    }

    protected boolean placeBlock(BlockItemUseContext context, BlockState state) {
        return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
    }

    /**
     * Applies the stack's BlockEntityTag to the block entity at pos. Returns true only when the
     * stored data actually changed.
     */
    public static boolean updateCustomBlockEntityTag(World world, @Nullable PlayerEntity player, BlockPos pos, ItemStack stack) {
        MinecraftServer minecraftserver = world.func_73046_m();
        // Without a server nothing is applied.
        if (minecraftserver == null) {
            return false;
        } else {
            CompoundNBT compoundnbt = stack.func_179543_a("BlockEntityTag");
            if (compoundnbt != null) {
                TileEntity tileentity = world.func_175625_s(pos);
                if (tileentity != null) {
                    // When field_72995_K is false and func_183000_F() is true, the tag applies
                    // only with a non-null player for whom func_195070_dx() is true.
                    if (!world.field_72995_K && tileentity.func_183000_F() && (player == null || !player.func_195070_dx())) {
                        return false;
                    }

                    CompoundNBT compoundnbt1 = tileentity.func_189515_b(new CompoundNBT());
                    // Copy taken before merging, used to detect whether the merge changed
                    // anything.
                    CompoundNBT compoundnbt2 = compoundnbt1.func_74737_b();
                    compoundnbt1.func_197643_a(compoundnbt);
                    // Coordinates are forced to pos after the merge, so x, y, z from the stack's
                    // tag never survive.
                    compoundnbt1.func_74768_a("x", pos.func_177958_n());
                    compoundnbt1.func_74768_a("y", pos.func_177956_o());
                    compoundnbt1.func_74768_a("z", pos.func_177952_p());
                    // Identical data means no write and no func_70296_d call, and the method
                    // returns false.
                    if (!compoundnbt1.equals(compoundnbt2)) {
                        tileentity.func_230337_a_(world.func_180495_p(pos), compoundnbt1);
                        tileentity.func_70296_d();
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * The item's name key is taken from the floor block.
     */
    @Override
    public String func_77658_a() {
        return this.getBlock().func_149739_a();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        this.getBlock().func_190948_a(stack, world, tooltip, flag);
    }

    public Block getBlock(){
        // Resolves through the block's delegate. Returns null when block is null.
        return getBlockRaw() == null ? null : getBlockRaw().delegate.get();
    }

    private Block getBlockRaw(){
        return this.block;
    }

    /**
     * Both the floor and wall blocks map to the same item.
     */
    public void registerBlocks(Map<Block, Item> map, Item item) {
        map.put(this.getBlock(), item);
        map.put(this.wallBlock, item);
    }

    /**
     * Removes both entries added by registerBlocks.
     */
    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item itemIn) {
        blockToItemMap.remove(this.getBlock());
        blockToItemMap.remove(this.wallBlock);
    }
}
