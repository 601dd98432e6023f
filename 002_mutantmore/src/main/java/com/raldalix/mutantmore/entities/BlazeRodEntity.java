/*
 * Implements a blaze rod that falls under gravity and, while airborne, spins and burns and damages
 * the entities it overlaps. It then lies on the ground until a player interacts with it or its
 * server-side timer despawns it. Only the synced part byte and the timer are saved to NBT.
 * Interaction removes the rod and, when a game rule allows, rolls for one of three outcomes: a
 * rodling spawn, a dropped item, or an explosion that breaks no blocks.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

public class BlazeRodEntity extends Entity
{
    /**
     * Part index synced to clients through the entity data manager, registered with default 0 in
     * the data registration method below.
     */
    private static final DataParameter<Byte> PART = EntityDataManager.func_187226_a(BlazeRodEntity.class, DataSerializers.field_187191_a);

    private final boolean pitchPositive;
    private final boolean yawPositive;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    private int despawnTimer;

    public BlazeRodEntity(EntityType<? extends BlazeRodEntity> entityType, World world)
    {
        super(entityType, world);
        // Previous and current angles get the same random value in [0, 360), so the first rendered
        // frame does not interpolate from zero.
        field_70127_C = field_70125_A = field_70146_Z.nextFloat() * 360;
        field_70126_B = field_70177_z = field_70146_Z.nextFloat() * 360;
        pitchPositive = field_70146_Z.nextBoolean();
        yawPositive = field_70146_Z.nextBoolean();
    }

    protected BlazeRodEntity(World world, MobEntity owner, int part)
    {
        this(EntityTypeInit.BLAZE_ROD.get(), world);
        setPart(part);
        // The vertical offset is 3.2 times a factor in [0.25, 0.75), so the rod appears 0.8 to 2.4
        // blocks above the owner's position.
        func_225653_b_(owner.func_226277_ct_(), owner.func_226278_cu_() + (4.0F * 0.8F) * (0.25F + field_70146_Z.nextFloat() * 0.5F), owner.func_226281_cx_());
        func_241209_g_(owner.func_223314_ad());
    }

    protected BlazeRodEntity(FMLPlayMessages.SpawnEntity packet, World world)
    {
        this(EntityTypeInit.BLAZE_ROD.get(), world);
    }

    @Override
    protected void func_70088_a()
    {
        field_70180_af.func_187214_a(PART, (byte)0);
    }

    public int getPart()
    {
        return field_70180_af.func_187225_a(PART);
    }

    private void setPart(int part)
    {
        field_70180_af.func_187227_b(PART, (byte)part);
    }

    @Override
    public ItemStack getPickedResult(RayTraceResult target)
    {
        return new ItemStack(getItemByPart());
    }

    @Override
    public boolean func_70104_M()
    {
        return true;
    }

    @Override
    protected boolean func_225502_at_()
    {
        return false;
    }

    @Override
    public boolean func_70067_L()
    {
        return !field_70128_L;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (!func_189652_ae())
        {
            // Unless gravity is disabled, 0.045 blocks per tick is taken off vertical motion
            // before moving.
            func_213317_d(func_213322_ci().func_178786_a(0.0D, 0.045D, 0.0D));
        }
        func_213315_a(MoverType.SELF, func_213322_ci());
        func_213317_d(func_213322_ci().func_186678_a(0.96D));
        if (field_70122_E) {
            // On the ground the 0.96 drag and this 0.7 factor combine, so a speed of 1.0 falls to
            // 0.672 in one tick.
            func_213317_d(func_213322_ci().func_186678_a(0.7D));
        }
        // This is a reference comparison: spinning and harming happen only in the air and while
        // field_213328_B still refers to the Vector3d.field_186680_a constant itself.
        if (!field_70122_E && field_213328_B == Vector3d.field_186680_a) {
            field_70125_A += 10 * (pitchPositive ? 1 : -1);
            field_70177_z += 15 * (yawPositive ? 1 : -1);
            for(Entity entity : field_70170_p.func_175674_a(this, func_174813_aQ(), this::canHarm)) {
                // Every airborne tick, each overlapping entity accepted by canHarm is set burning
                // and takes 4 to 7 damage attributed to the rod.
                entity.func_241209_g_(100);
                entity.func_70097_a(DamageSource.func_76356_a(this, this), 4 + field_70146_Z.nextInt(4));
            }
        }
        // Server-only counter: 6000 ticks is five minutes at the normal 20 ticks per second, and
        // the count is kept across saves.
        if(!field_70170_p.field_72995_K && ++despawnTimer >= 6000) {
            func_70106_y();
        }
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
    {
        if(func_70089_S()) {
            if(!field_70170_p.field_72995_K) {
                if(field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g)) {
                    // When the rule is on, 1 in 20 interactions spawns a rodling. Otherwise a coin
                    // flip decides, so 47.5% drop an item and 47.5% explode.
                    if(field_70146_Z.nextInt(20) == 0) {
                        ServerWorld serverWorld = (ServerWorld) field_70170_p;
                        BlockPos blockPos = func_233580_cy_();
                        RodlingEntity rodling = EntityTypeInit.RODLING.get().func_200721_a(field_70170_p);
                        rodling.func_174828_a(blockPos, 0.0F, 0.0F);
                        rodling.func_213386_a(serverWorld, field_70170_p.func_175649_E(blockPos), SpawnReason.TRIGGERED, null, null);
                        rodling.func_193101_c(player);
                        rodling.func_70661_as().func_75499_g();
                        rodling.func_70624_b((LivingEntity) null);
                        serverWorld.func_242417_l(rodling);
                        rodling.field_70170_p.func_72960_a(rodling, (byte) 7);
                    } else if(field_70146_Z.nextBoolean()) {
                        func_199703_a(getItemByPart()).func_174868_q();
                    } else {
                        // Power 1.0 with Mode.NONE hurts nearby entities but breaks no blocks, and
                        // no entity is passed as the source.
                        field_70170_p.func_217385_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 1.0F, Explosion.Mode.NONE);
                    }
                }
                // The rod is removed on every server-side interaction, whether or not the game
                // rule let an outcome roll.
                func_70106_y();
            }
            player.func_184609_a(hand);
            return ActionResultType.SUCCESS;
        } else return ActionResultType.FAIL;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    private boolean canHarm(Entity entity)
    {
        // Mutant blazes are excluded, so a rod never harms that mob type.
        return entity.func_241845_aY() && entity.func_200600_R() != EntityTypeInit.MUTANT_BLAZE.get();
    }

    @SuppressWarnings("WeakerAccess")
    public Item getItemByPart()
    {
        // Returns the same item for every part value, so the pick-block result and the dropped
        // item ignore the part.
        return Items.field_151072_bj;
    }

    @Override
    protected void func_213281_b(CompoundNBT compound)
    {
        compound.func_74774_a("Part", (byte) getPart());
        compound.func_74777_a("DespawnTimer", (short) despawnTimer);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound)
    {
        setPart(compound.func_74771_c("Part"));
        // Missing keys read as 0, so such a compound restarts with part 0 and a fresh timer.
        despawnTimer = compound.func_74765_d("DespawnTimer");
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        // With Forge's spawning packet, the client builds the rod through the packet constructor
        // above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
