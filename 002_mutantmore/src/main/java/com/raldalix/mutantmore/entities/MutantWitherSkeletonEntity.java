package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.piglin.AbstractPiglinEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MutantWitherSkeletonEntity extends MonsterEntity implements IAnimatable {
    public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(MutantWitherSkeletonEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> LUNGE_TICKS = EntityDataManager.func_187226_a(MutantWitherSkeletonEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> CRUSH_TICKS = EntityDataManager.func_187226_a(MutantWitherSkeletonEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> RANGED_ATTACK_TICKS = EntityDataManager.func_187226_a(MutantWitherSkeletonEntity.class, DataSerializers.field_187192_b);
    AnimationFactory factory = new AnimationFactory(this);

    public MutantWitherSkeletonEntity(EntityType<? extends MutantWitherSkeletonEntity> p_i50189_1_, World p_i50189_2_) {
        super(p_i50189_1_ , p_i50189_2_);
        this.field_70138_W = 1.0F;
    }

    protected void func_184651_r() {
        super.func_184651_r();

        // All three special goals claim MOVE, JUMP and LOOK, so at most one runs at a time. The
        // ranged goal at 0 outranks crush and lunge, which share 1.
        this.field_70714_bg.func_75776_a(0, new MutantWitherSkeletonEntity.RangedAttackGoal());
        this.field_70714_bg.func_75776_a(1, new MutantWitherSkeletonEntity.CrushGoal());
        this.field_70714_bg.func_75776_a(1, new MutantWitherSkeletonEntity.LungeGoal());
        this.field_70714_bg.func_75776_a(2, new MutantWitherSkeletonEntity.SyncedAttackGoal());
        this.field_70714_bg.func_75776_a(3, new AttackGoal(this));

        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, (new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true)).func_190882_b(600));
        this.field_70715_bh.func_75776_a(3, (new NearestAttackableTargetGoal<>(this, AbstractPiglinEntity.class, true)).func_190882_b(1200));
        this.field_70715_bh.func_75776_a(4, (new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true)).func_190882_b(600));

        this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
    }

    /**
     * Super can move the entity while resizing. Putting the saved coordinates back keeps a lunge
     * size switch from shifting it.
     */
    public void func_213323_x_() {
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        super.func_213323_x_();
        this.func_70107_b(x, y, z);
    }

    public EntitySize func_213305_a(Pose p_213305_1_) {
        // 1.75 wide and 1.25 tall for the whole lunge, including wind-up and landing.
        return this.getLungeTicks() > 0 ? EntitySize.func_220314_b(1.75F, 1.25F) : super.func_213305_a(p_213305_1_);
    }

    /**
     * Every change to LUNGE_TICKS recomputes the size, so the lunge box from func_213305_a follows
     * the counter.
     */
    public void func_184206_a(DataParameter<?> p_184206_1_) {
        if (LUNGE_TICKS.equals(p_184206_1_)) {
            this.func_213323_x_();
            if (this.func_70090_H() && this.field_70146_Z.nextInt(20) == 0) {
                this.func_71061_d_();
            }
        }

        super.func_184206_a(p_184206_1_);
    }

    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        if (!this.field_70170_p.field_72995_K) {
            // Every other entity in the box grown 3 sideways and 2 vertically takes 7.
            for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(3D, 2D, 3D))) {
                entity.func_70097_a(DamageSource.func_76358_a(this), 7.0F);
            }
            // Maps i = 0..17 to 18 distinct, rising j values, because each threshold test sees j
            // after the earlier bumps: 0, 1, 2, 7, 8, 13, 14, 19, then 21 through 30. The values
            // 3-6, 9-12, 15-18 and 20 are never passed to WitherBodyPartEntity. Changing one
            // threshold shifts every later index.
            for(int i = 0; i < 18; ++i) {
                int j = i;
                if (i >= 3)
                    j = i + 1;
                if (j >= 4)
                    j++;
                if (j >= 5)
                    j++;
                if (j >= 6)
                    j++;
                if (j >= 9)
                    j++;
                if (j >= 10)
                    j++;
                if (j >= 11)
                    j++;
                if (j >= 12)
                    j++;
                if (j >= 15)
                    j++;
                if (j >= 16)
                    j++;
                if (j >= 17)
                    j++;
                if (j >= 18)
                    j++;
                if (j >= 20)
                    j++;

                WitherBodyPartEntity part = new WitherBodyPartEntity(this.field_70170_p, this, j);

                // Each part gets a random horizontal push in [-0.8, 0.8) per axis and an upward
                // push in [0.1, 0.35).
                part.func_213317_d(part.func_213322_ci().func_72441_c((this.field_70146_Z.nextFloat() * 0.8F * 2.0F) - (0.8F), this.field_70146_Z.nextFloat() * 0.25F + 0.1F, (this.field_70146_Z.nextFloat() * 0.8F * 2.0F) - (0.8F)));
                this.field_70170_p.func_217376_c(part);
            }
        }
        this.field_70725_aQ = 19;
        // One death in five drops a claymore.
        if(this.field_70146_Z.nextInt(5) == 0){
            this.func_199703_a(ItemInit.WITHERED_CLAYMORE.get());
        }
    }

    @Override
    public void func_70108_f(Entity p_70108_1_) {
        super.func_70108_f(p_70108_1_);

        if (p_70108_1_ instanceof LivingEntity) {
            // Contact damage applies only while the lunge counter is exactly 30, which is the
            // airborne stretch between launch and landing.
            if(this.getLungeTicks() == 30)
                p_70108_1_.func_70097_a(DamageSource.func_76358_a(this), 10);
        }
    }

    public void func_70100_b_(PlayerEntity p_70100_1_) {
        if(this.getLungeTicks() == 30)
            p_70100_1_.func_70097_a(DamageSource.func_76358_a(this), 10);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        // 0 means idle for every counter. The goals' start checks and the animation predicate test
        // against it.
        this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
        this.field_70180_af.func_187214_a(LUNGE_TICKS, 0);
        this.field_70180_af.func_187214_a(CRUSH_TICKS, 0);
        this.field_70180_af.func_187214_a(RANGED_ATTACK_TICKS, 0);
    }

    public void func_70030_z() {
        super.func_70030_z();
        // The three countdowns fall by one per call and stop at 0. The lunge counter is not
        // touched here; LungeGoal counts it up instead.
        if (this.getAttackTicks() > 0) {
            this.setAttackTicks(this.getAttackTicks() - 1);
        }

        if (this.getCrushTicks() > 0) {
            this.setCrushTicks(this.getCrushTicks() - 1);
        }

        if (this.getRangedAttackTicks() > 0) {
            this.setRangedAttackTicks(this.getRangedAttackTicks() - 1);
        }
    }

    public int getAttackTicks() {
        return this.field_70180_af.func_187225_a(ATTACK_TICKS);
    }

    public void setAttackTicks(int p_189794_1_) {
        this.field_70180_af.func_187227_b(ATTACK_TICKS, p_189794_1_);
    }

    public int getLungeTicks(){
        return this.field_70180_af.func_187225_a(LUNGE_TICKS);
    }

    public void setLungeTicks(int ticks){
        this.field_70180_af.func_187227_b(LUNGE_TICKS, ticks);
    }

    public int getCrushTicks(){
        return this.field_70180_af.func_187225_a(CRUSH_TICKS);
    }

    public void setCrushTicks(int ticks){
        this.field_70180_af.func_187227_b(CRUSH_TICKS, ticks);
    }

    public int getRangedAttackTicks(){
        return this.field_70180_af.func_187225_a(RANGED_ATTACK_TICKS);
    }

    public void setRangedAttackTicks(int ticks){
        this.field_70180_af.func_187227_b(RANGED_ATTACK_TICKS, ticks);
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) {
        ILivingEntityData spawnData = super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
        this.func_180481_a(p_213386_2_);
        this.func_180483_b(p_213386_2_);
        return spawnData;
    }

    protected void func_180481_a(DifficultyInstance p_180481_1_) {
        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ItemInit.WITHERED_CLAYMORE.get()));
        this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ItemInit.WITHERED_CLAYMORE.get()));
        // With chance 0 the off-hand copy is never dropped as equipment.
        this.func_184642_a(EquipmentSlotType.MAINHAND, 25.0F);
        this.func_184642_a(EquipmentSlotType.OFFHAND, 0.0F);
    }

    public boolean func_70652_k(Entity p_70652_1_) {
        if (!super.func_70652_k(p_70652_1_)) {
            return false;
        } else {
            if (p_70652_1_ instanceof LivingEntity) {
                ((LivingEntity)p_70652_1_).func_195064_c(new EffectInstance(Effects.field_82731_v, 200));
            }
            return true;
        }
    }

    /**
     * Refuses the same effect that func_70652_k inflicts.
     */
    public boolean func_70687_e(EffectInstance p_70687_1_) {
        return p_70687_1_.func_188419_a() == Effects.field_82731_v ? false : super.func_70687_e(p_70687_1_);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.5).func_233815_a_(Attributes.field_233820_c_, 1.0).func_233815_a_(Attributes.field_233821_d_, (double)0.35F).func_233815_a_(Attributes.field_233819_b_, 50.0D).func_233815_a_(Attributes.field_233818_a_, 150D).func_233815_a_(Attributes.field_233823_f_, 8D);
    }

    @Override
    public boolean func_225503_b_(float p_225503_1_, float p_225503_2_) {
        // Always false, without calling super.
        return false;
    }

    protected SoundEvent func_184639_G() {
        return SoundEventInit.MUTANT_WITHER_SKELETON_IDLE.get();
    }

    protected SoundEvent func_184615_bR() {
        return SoundEventInit.MUTANT_WITHER_SKELETON_DEATH.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_) {
        return SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get();
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.field_190039_hd;
    }

    @Override
    protected void func_180429_a(BlockPos p_180429_1_, BlockState p_180429_2_) {
        this.func_184185_a(this.getStepSound(), 0.15F, 0.75F);
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    public int func_70641_bl() {
        return 1;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // 5-tick blend between animations.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> software.bernie.geckolib3.core.PlayState predicate(AnimationEvent<P> event) {
        // Order matters because the lunge states win over every other counter. 1-29 is the
        // wind-up, exactly 30 is airborne, and 31-59 is the landing.
        if(this.getLungeTicks() < 30 && this.getLungeTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_prepare_lunge", true));
        }else if(this.getLungeTicks() == 30){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_lunging", true));
        }else if(this.getLungeTicks() < 60 && this.getLungeTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_end_lunge", true));
        }else if(this.getRangedAttackTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_ranged_attack", true));
        }else if(this.getCrushTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_rib_crush", true));
        }else if(this.getAttackTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_attack", true));
        }else if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_idle", true));
        }else{
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_walk", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    class AttackGoal extends MeleeAttackGoal {

        public AttackGoal(MutantWitherSkeletonEntity p_i50577_2_) {
            super(p_i50577_2_, 1.0D, false);
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a();
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b();
        }

        @Override
        protected double func_179512_a(LivingEntity p_179512_1_) {
            // Reach squared is (own width * 3.25)^2 + target width. With width 1.0 and a target
            // 0.6 wide this is 10.5625 + 0.6 = 11.16, about 3.3 blocks.
            return (this.field_75441_b.func_213311_cf() * 3.25F * this.field_75441_b.func_213311_cf() * 3.25F + p_179512_1_.func_213311_cf());
        }

        /**
         * Only calls func_234039_g_. This goal never calls func_70652_k, so melee damage comes
         * only from the timed hits in SyncedAttackGoal.
         */
        @Override
        protected void func_190102_a(LivingEntity p_190102_1_, double p_190102_2_) {
            this.func_234039_g_();
        }
    }

    class SyncedAttackGoal extends Goal {
        public SyncedAttackGoal() {
            this.func_220684_a(EnumSet.of(Flag.LOOK));
        }

        @Override
        public boolean func_75250_a() {
            // Starts only within 3 blocks with no swing running. It continues up to 5 blocks until
            // the countdown reaches 0.
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) >= 3) && !(MutantWitherSkeletonEntity.this.getAttackTicks() != 0);
        }

        @Override
        public boolean func_75253_b() {
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) >= 5) && !(MutantWitherSkeletonEntity.this.getAttackTicks() <= 0);
        }

        @Override
        public void func_75249_e() {
            MutantWitherSkeletonEntity.this.setAttackTicks(30);
        }

        @Override
        public void func_75246_d() {
            MutantWitherSkeletonEntity mob = MutantWitherSkeletonEntity.this;
            // The 30-tick countdown in func_70030_z lands two hits per swing, at 15 and at 5.
            if (MutantWitherSkeletonEntity.this.getAttackTicks() == 15 || MutantWitherSkeletonEntity.this.getAttackTicks() == 5) {
                mob.func_70652_k(mob.func_70638_az());
            }
        }

        @Override
        public void func_75251_c() {
            MutantWitherSkeletonEntity.this.setAttackTicks(0);
        }
    }

    class LungeGoal extends Goal {
        public LungeGoal(){
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean func_75250_a() {
            // Rolls 1 in 25, and the counter must be 0 so a lunge in progress is never restarted.
            // Continuing ignores distance.
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) <= 15.0F) && !(MutantWitherSkeletonEntity.this.getLungeTicks() != 0) && !(MutantWitherSkeletonEntity.this.field_70146_Z.nextInt(25) != 0);
        }

        @Override
        public boolean func_75253_b() {
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null) && !(MutantWitherSkeletonEntity.this.getLungeTicks() >= 60);
        }

        @Override
        public void func_75246_d() {
            MutantWitherSkeletonEntity mob = MutantWitherSkeletonEntity.this;
            LivingEntity target = MutantWitherSkeletonEntity.this.func_70638_az();

            System.out.print("\r\n"+ mob.getLungeTicks());

            // The path is cleared every tick so navigation never pulls against the scripted lunge.
            mob.func_70661_as().func_75499_g();
            if(mob.getLungeTicks() < 30) {
                mob.field_70749_g.func_220679_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                mob.setLungeTicks(mob.getLungeTicks() + 1);
                // Sound and launch happen once, on the tick the counter reaches 28, two ticks
                // before the airborne value 30.
                if(mob.getLungeTicks() == 28){
                    mob.func_184185_a(SoundEventInit.MUTANT_WITHER_SKELETON_DEATH.get(), mob.func_70599_aP() * 3F, mob.func_70647_i());
                    // Each component is floored, capped from above only, then scaled by 0.25, and
                    // the vertical part is built from the x offset plus 1.25. Example: a target
                    // 20.3 ahead on x and 4.6 back on z gives (20, 7, -5) * 0.25 = (5.0, 1.75,
                    // -1.25).
                    Vector3d knockback = new Vector3d(Math.min(MathHelper.func_76128_c(target.func_226277_ct_() - mob.func_226277_ct_()), 25), Math.min(MathHelper.func_76128_c(1.25D + ((target.func_226277_ct_() - mob.func_226277_ct_()))), 7), Math.min(MathHelper.func_76128_c(target.func_226281_cx_() - mob.func_226281_cx_()), 25)).func_186678_a(0.25D);
                    mob.func_213317_d(knockback);
                }
            }else{
                // After the wind-up the counter holds at 30 until func_233570_aj_ is true. It then
                // counts one per tick up to 60, where it is reset and the goal stopped, so landing
                // takes 30 ticks.
                if(mob.func_233570_aj_() && mob.getLungeTicks() < 60) {
                    mob.setLungeTicks(mob.getLungeTicks() + 1);
                }else if(mob.getLungeTicks() >= 60){
                    mob.setLungeTicks(0);
                    this.func_75251_c();
                }
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Resetting to 0 lets the start check fire again after a lunge is cut short.
            MutantWitherSkeletonEntity.this.setLungeTicks(0);
        }
    }
    class CrushGoal extends Goal {
        public CrushGoal(){
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean func_75250_a() {
            // Start bands by distance are crush within 5, ranged over 5 up to 15, and lunge beyond
            // 15. Each also rolls a chance per check, here 1 in 200.
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) > 5.0F) && !(MutantWitherSkeletonEntity.this.getCrushTicks() != 0) && !(MutantWitherSkeletonEntity.this.field_70146_Z.nextInt(200) != 0);
        }

        @Override
        public boolean func_75253_b() {
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) > 5.0F) && !(MutantWitherSkeletonEntity.this.getCrushTicks() <= 0);
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();

            MutantWitherSkeletonEntity.this.setCrushTicks(30);
            MutantWitherSkeletonEntity.this.func_184185_a(SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get(), MutantWitherSkeletonEntity.this.func_70599_aP(), MutantWitherSkeletonEntity.this.func_70647_i());
        }

        @Override
        public void func_75246_d() {
            MutantWitherSkeletonEntity mob = MutantWitherSkeletonEntity.this;
            mob.func_70661_as().func_75499_g();
            if(mob.getCrushTicks() == 15){
                // Twice the field_233823_f_ attribute, which createAttributes sets to 8, so 16 per
                // crush.
                mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(mob), (float)mob.func_110148_a(Attributes.field_233823_f_).func_111126_e() * 2);

                double dx = mob.func_70638_az().func_226277_ct_() - mob.func_226277_ct_();
                double dz = mob.func_70638_az().func_226281_cx_() - mob.func_226281_cx_();
                // Clamped to 0.001 so a target in the same column does not divide by zero. The
                // push is the offset over squared distance, so it weakens with range. Example: a
                // target 2 off on x gets 2 / 4 * 3 = 1.5.
                double distSq = Math.max(dx * dx + dz * dz, 0.001D);

                mob.func_70638_az().func_70024_g((dx / distSq) * 3.0D, 0.5D, (dz / distSq) * 3.0D);
                mob.func_184185_a(SoundEvents.field_187539_bB, mob.func_70599_aP(), mob.func_70647_i());

                // A player using an item gets that item put on an 80-tick cooldown and the use
                // ended, and status byte 30 is sent for the target.
                if (mob.func_70638_az() instanceof PlayerEntity && mob.func_70638_az().func_184585_cz()) {
                    ((PlayerEntity) mob.func_70638_az()).func_184811_cZ().func_185145_a(mob.func_70638_az().func_184607_cu().func_77973_b(), 80);
                    mob.func_70638_az().func_184602_cy();
                    mob.func_70638_az().field_70170_p.func_72960_a(mob.func_70638_az(), (byte) 30);
                }
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Resetting to 0 lets the start check fire again when the crush ends early.
            MutantWitherSkeletonEntity.this.setCrushTicks(0);
        }
    }

    class RangedAttackGoal extends Goal {
        public RangedAttackGoal(){
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean func_75250_a() {
            // Rolls 1 in 100. Once started, distance no longer ends the attack; only losing the
            // target or the countdown reaching 0 does.
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null || MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) <= 5.0F || (MutantWitherSkeletonEntity.this.func_70032_d(MutantWitherSkeletonEntity.this.func_70638_az()) > 15.0F)) && !(MutantWitherSkeletonEntity.this.getRangedAttackTicks() != 0) && !(MutantWitherSkeletonEntity.this.field_70146_Z.nextInt(100) != 0);
        }

        @Override
        public boolean func_75253_b() {
            return !(MutantWitherSkeletonEntity.this.func_70638_az() == null) && !(MutantWitherSkeletonEntity.this.getRangedAttackTicks() <= 0);
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();

            MutantWitherSkeletonEntity.this.setRangedAttackTicks(20);
            MutantWitherSkeletonEntity.this.func_184185_a(SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get(), MutantWitherSkeletonEntity.this.func_70599_aP(), MutantWitherSkeletonEntity.this.func_70647_i());
        }

        @Override
        public void func_75246_d() {
            MutantWitherSkeletonEntity mob = MutantWitherSkeletonEntity.this;
            mob.func_70661_as().func_75499_g();

            mob.func_70671_ap().func_220679_a(mob.func_70638_az().func_226277_ct_(), mob.func_70638_az().func_226280_cw_(), mob.func_70638_az().func_226281_cx_());

            // Two shockwaves per 20-tick attack, at 13 and 3, as func_70030_z counts down.
            if(mob.getRangedAttackTicks() == 13 || mob.getRangedAttackTicks() == 3)
            {
                mob.performRangedAttack(mob.func_70638_az());
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Resetting to 0 lets the start check fire again when the attack ends early.
            MutantWitherSkeletonEntity.this.setRangedAttackTicks(0);
        }
    }

    private void performRangedAttack(LivingEntity p_82216_2_) {
        // Aims at half of func_70047_e above the target's position.
        this.performRangedAttack(p_82216_2_.func_226277_ct_(), p_82216_2_.func_226278_cu_() + p_82216_2_.func_70047_e() * 0.5D, p_82216_2_.func_226281_cx_());
    }

    private void performRangedAttack(double p_82209_2_, double p_82209_4_, double p_82209_6_) {
        this.func_184185_a(SoundEvents.field_226143_fP_, 2.0F * this.func_70599_aP(), this.func_70647_i() / 2F);
        double d2 = this.func_226277_ct_();
        double d3 = this.func_226280_cw_();
        double d4 = this.func_226281_cx_();
        double d5 = p_82209_2_ - d2;
        double d6 = p_82209_4_ - d3;
        double d7 = p_82209_6_ - d4;
        // The direction is the raw offset from this entity's func_226280_cw_ height to the aim
        // point and is not normalized here.
        MutantWitherSkeletonShockwaveEntity shockwave = new MutantWitherSkeletonShockwaveEntity(this.field_70170_p, this, d5, d6, d7);
        shockwave.func_212361_a(this);
        shockwave.func_226288_n_(d2, d3, d4);
        this.field_70170_p.func_217376_c(shockwave);
    }
}
