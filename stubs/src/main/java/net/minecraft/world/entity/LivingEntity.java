// Stand-in for Minecraft 1.19.2's LivingEntity: health, attributes, effects, hurting (with Forge's hurt/death/drops events), death, loot, equipment, item use, travel and jumping, as far as this mod calls them.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;

public abstract class LivingEntity extends Entity {
    protected static final EntityDataAccessor<Byte> DATA_LIVING_ENTITY_FLAGS = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    protected Brain<?> f_20939_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public float f_20900_, f_20901_, f_20902_;
    public float f_20924_, f_20925_, f_20926_;
    public int f_20916_, f_20917_, f_20919_;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20913_;
    protected Player f_20888_;
    protected int f_20889_;
    protected boolean f_20890_;
    protected int f_20891_;
    protected boolean f_20899_;
    protected float f_20898_;
    public float f_20887_ = 0.02F;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float speed;
    private int noJumpDelay;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    private DamageSource lastDamageSource;
    private long lastDamageStamp;
    private int airSupply = 300;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_19850_ = true;
        // Yaw is not randomised first here, unlike the game, which gives each new living entity a
        // random yaw and copies it to the head.
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_20939_ = this.m_8075_();
    }

    protected Brain<?> m_8075_() { return new Brain<>(); }
    public Brain<?> m_6274_() { return f_20939_; }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_LIVING_ENTITY_FLAGS, (byte) 0);
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(ForgeMod.SWIM_SPEED.get());
    }

    // ---- attributes and health ----
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * Posts no Forge heal event here, unlike the game, whose listeners can change or cancel the
     * amount.
     */
    public void m_5634_(float amount) { float h = m_21223_(); if (h > 0.0F) m_21153_(h + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_6162_() { return false; }

    // ---- ticking ----
    @Override
    public void m_8119_() {
        if (ForgeHooks.onLivingTick(this)) return;
        super.m_8119_();
        updatingUsingItem();
        if (!f_19853_.f_46443_) detectEquipmentUpdates();
        m_8107_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        float body = f_20883_;
        if (dx * dx + dz * dz > 0.0025F) body = (float) Math.atan2(dz, dx) * (180F / (float) Math.PI) - 90.0F;
        m_5632_(body, 0.0F);
        // A swing lasts a fixed 6 ticks here, while the game shortens it with Haste and lengthens
        // it with Mining Fatigue.
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
    }

    protected float m_5632_(float targetBody, float walked) {
        f_20883_ += wrap(targetBody - f_20883_) * 0.3F;
        float d = wrap(m_146908_() - f_20883_);
        if (Math.abs(d) > 50.0F) f_20883_ += d - Math.signum(d) * 50.0F;
        return walked;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_()) {
            if (m_5830_()) m_6469_(DamageSource.f_19310_, 1.0F);
            // Water Breathing and Conduit Power do not stop drowning here, unlike the game.
            if (m_5842_() && !m_6040_()) {
                airSupply = m_7302_(airSupply);
                if (airSupply == -20) { airSupply = 0; m_6469_(DamageSource.f_19312_, 2.0F); }
            } else if (airSupply < 300) {
                airSupply = Math.min(airSupply + 4, 300);
            }
        }
        if (m_6084_() && m_20071_()) m_20095_();
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0) --f_19802_;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) --f_20889_; else f_20888_ = null;
        if (lastHurtMob != null && !lastHurtMob.m_6084_()) lastHurtMob = null;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null);
        m_21217_();
        f_20886_ = f_20885_;
        f_20884_ = f_20883_;
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }
    protected int m_7302_(int air) { return air - 1; }
    public boolean m_6040_() { return m_6336_() == MobType.f_21641_; }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !f_19853_.f_46443_ && !m_213877_()) {
            f_19853_.m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    public void m_8107_() {
        if (noJumpDelay > 0) --noJumpDelay;
        Vec3 v = m_20184_();
        m_20334_(Math.abs(v.f_82479_) < 0.003D ? 0.0D : v.f_82479_, Math.abs(v.f_82480_) < 0.003D ? 0.0D : v.f_82480_, Math.abs(v.f_82481_) < 0.003D ? 0.0D : v.f_82481_);
        if (m_6107_()) {
            f_20899_ = false; f_20900_ = 0.0F; f_20902_ = 0.0F;
        } else if (m_6142_()) {
            m_6140_();
        }
        if (f_20899_) {
            if ((m_20069_() || m_20077_()) && !f_19861_) m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ + 0.04D, m_20184_().f_82481_);
            else if (f_19861_ && noJumpDelay == 0) { m_6135_(); noJumpDelay = 10; }
        } else {
            noJumpDelay = 0;
        }
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        if (!f_19853_.f_46443_ && m_6126_() && m_20071_()) m_6469_(DamageSource.f_19312_, 1.0F);
        m_6138_();
    }
    protected boolean m_6107_() { return m_21224_(); }
    protected void m_6140_() {}
    public boolean m_6126_() { return false; }

    public void m_7023_(Vec3 input) {
        if (!m_6142_() && !m_6109_()) return;
        // Gravity is a fixed 0.08 here, while the game with Forge reads the entity-gravity
        // attribute, which Slow Falling lowers while falling.
        double gravity = 0.08D;
        boolean falling = m_20184_().f_82480_ <= 0.0D;
        if (m_20069_()) {
            float speedInWater = 0.02F * (float) m_21133_(ForgeMod.SWIM_SPEED.get());
            m_19920_(speedInWater, input);
            m_6478_(MoverType.SELF, m_20184_());
            // Water drag is a flat 0.8 here, while the game changes it when sprinting and for
            // Depth Strider and Dolphin's Grace.
            Vec3 v = m_20184_().m_82542_(0.8F, 0.8F, 0.8F);
            if (!m_20068_()) v = new Vec3(v.f_82479_, v.f_82480_ - gravity / 16.0D, v.f_82481_);
            m_20256_(v);
        } else if (m_20077_() && !m_203441_(f_19853_.m_6425_(m_20183_()))) {
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_().m_82490_(0.5D);
            if (!m_20068_()) v = new Vec3(v.f_82479_, v.f_82480_ - gravity / 4.0D, v.f_82481_);
            m_20256_(v);
        } else {
            // Every block counts as friction 0.6 here, while the game reads the block below, so
            // ice and slime behave like stone in this stub.
            float friction = f_19861_ ? 0.6F * 0.91F : 0.91F;
            float move = f_19861_ ? m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : f_20887_;
            m_19920_(move, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_();
            double dy = v.f_82480_;
            MobEffectInstance lev = m_21124_(MobEffects.f_19620_);
            if (lev != null) { dy += (0.05D * (lev.m_19564_() + 1) - dy) * 0.2D; f_19789_ = 0.0F; }
            else if (!m_20068_()) dy -= gravity;
            m_20334_(v.f_82479_ * friction, dy * 0.98F, v.f_82481_ * friction);
        }
        m_21043_(this, false);
    }
    public boolean m_203441_(FluidState fluid) { return false; }
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public void m_6862_(boolean jumping) { f_20899_ = jumping; }
    protected float m_6118_() { return 0.42F; }
    protected void m_6135_() {
        Vec3 v = m_20184_();
        // The jump ignores Jump Boost, the block jump factor and the sprint push, and posts no
        // Forge jump event, all of which the game applies.
        m_20334_(v.f_82479_, m_6118_(), v.f_82481_);
        f_19812_ = true;
    }
    public void m_21043_(LivingEntity entity, boolean includeHeight) {
        f_20924_ = f_20925_;
        double dx = entity.m_20185_() - entity.f_19854_, dy = includeHeight ? entity.m_20186_() - entity.f_19855_ : 0.0D, dz = entity.m_20189_() - entity.f_19856_;
        float f = Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F);
        f_20925_ += (f - f_20925_) * 0.4F;
        f_20926_ += f_20925_;
    }
    @Override
    public void m_8127_() {
        Entity v = m_20202_();
        super.m_8127_();
        if (v != null && v != m_20202_() && !f_19853_.f_46443_) {
            Vec3 to = m_213877_() ? m_20182_() : !v.m_213877_() ? v.m_7688_(this) : new Vec3(m_20185_(), Math.max(m_20186_(), v.m_20186_()), m_20189_());
            m_142098_(to.f_82479_, to.f_82480_, to.f_82481_);
        }
    }
    protected void m_6138_() {
        for (Entity e : f_19853_.m_6249_(this, m_20191_(), EntitySelector.m_20421_(this))) m_7324_(e);
    }
    protected void m_7324_(Entity e) { e.m_7334_(this); }
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); }
    @Override public boolean m_6087_() { return !m_213877_(); }
    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float rot) { f_20885_ = rot; }
    @Override public void m_5618_(float rot) { f_20883_ = rot; }
    /**
     * The sleeping pose gets no 0.2 eye height here, unlike the game.
     */
    @Override protected final float m_6380_(Pose pose, EntityDimensions dims) { return m_6431_(pose, dims); }
    protected float m_6431_(Pose pose, EntityDimensions dims) { return super.m_6380_(pose, dims); }

    // ---- targets and attacking ----
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public void m_21335_(Entity e) { lastHurtMob = e instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = f_19797_; }
    public DamageSource m_21225_() { if (f_19797_ - lastDamageStamp > 40L) lastDamageSource = null; return lastDamageSource; }
    public LivingEntity m_21232_() { return f_20888_ != null ? f_20888_ : lastHurtByMob; }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; }
    public boolean m_6779_(LivingEntity target) { return !(target instanceof Player && f_19853_.m_46791_() == Difficulty.PEACEFUL) && target.m_142066_(); }
    public boolean m_6549_(EntityType<?> type) { return true; }
    public boolean m_142065_() { return !m_5833_() && m_6084_(); }
    public boolean m_142066_() { return !m_20147_() && m_142065_(); }
    public double m_20968_(Entity looker) { return m_20145_() ? 0.07D : 1.0D; }

    /** Whether nothing solid lies between this entity's eyes and the other's. */
    public boolean m_142582_(Entity other) {
        if (other.f_19853_ != f_19853_) return false;
        Vec3 a = new Vec3(m_20185_(), m_20188_(), m_20189_()), b = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dist = Math.sqrt(a.m_82557_(b));
        if (dist > 128.0D) return false;
        int steps = (int) Math.ceil(dist * 4.0D);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            double x = a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, y = a.f_82480_ + (b.f_82480_ - a.f_82480_) * t, z = a.f_82481_ + (b.f_82481_ - a.f_82481_) * t;
            BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            for (AABB box : f_19853_.m_8055_(pos).m_60812_(f_19853_, pos).m_83299_())
                if (box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82393_(x, y, z)) return false;
        }
        return true;
    }

    /** Teleports to the first standable spot at or below the given point (within the level), optionally with particles; false when there is none. */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        BlockPos pos = new BlockPos(x, y, z);
        boolean found = false;
        while (!found && pos.m_123342_() > f_19853_.m_141937_()) {
            BlockPos below = pos.m_7495_();
            if (!f_19853_.m_8055_(below).m_60812_(f_19853_, below).m_83281_()) found = true; else pos = below;
        }
        if (!found) return false;
        m_6021_(x, pos.m_123342_(), z);
        // Only lava counts as a blocking liquid here, while the game refuses the spot for any
        // liquid in the box.
        boolean free = f_19853_.m_6249_(this, m_20191_(), e -> e.m_5829_()).isEmpty() && !m_5830_() && !m_20077_();
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(m_20191_().f_82288_, m_20191_().f_82289_, m_20191_().f_82290_), new BlockPos(m_20191_().f_82291_ - 1.0E-4D, m_20191_().f_82292_ - 1.0E-4D, m_20191_().f_82293_ - 1.0E-4D)))
            if (!f_19853_.m_8055_(p).m_60812_(f_19853_, p).m_83281_()) free = false;
        if (!free) { m_6021_(ox, oy, oz); return false; }
        if (particles) f_19853_.m_7605_(this, (byte) 46);
        if (this instanceof PathfinderMob p) p.m_21573_().m_26573_();
        return true;
    }

    // ---- hurting and dying ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
        if (m_6673_(source) || f_19853_.f_46443_ || m_21224_()) return false;
        if (source.m_19384_() && m_21023_(MobEffects.f_19607_)) return false;
        f_20891_ = 0;
        boolean blocked = false;
        // Blocks the whole amount and posts no Forge shield-block event, which in the game can
        // cancel the block or set the blocked part.
        if (amount > 0.0F && m_21275_(source)) {
            m_7909_(amount);
            amount = 0.0F;
            if (!source.m_19360_() && source.m_7640_() instanceof LivingEntity attacker) m_6728_(attacker);
            blocked = true;
        }
        boolean fresh = true;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            fresh = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity l && !source.m_181121_()) m_6703_(l);
            if (attacker instanceof Player p) { f_20889_ = 100; f_20888_ = p; }
            else if (attacker instanceof TamableAnimal t && t.m_21824_()) { f_20889_ = 100; f_20888_ = t.m_21826_() instanceof Player p ? p : null; }
        }
        if (fresh) {
            if (blocked) f_19853_.m_7605_(this, (byte) 29);
            else if (source instanceof EntityDamageSource eds && eds.m_19398_()) f_19853_.m_7605_(this, (byte) 33);
            else f_19853_.m_7605_(this, source == DamageSource.f_19312_ ? (byte) 36 : source.m_19384_() ? (byte) 37 : (byte) 2);
            if (source != DamageSource.f_19312_ && (!blocked || amount > 0.0F)) m_5834_();
            if (attacker != null && !source.m_19372_()) {
                double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4D) { dx = (Math.random() - Math.random()) * 0.01D; dz = (Math.random() - Math.random()) * 0.01D; }
                m_147240_(0.4F, dx, dz);
            }
        }
        // No Totem of Undying is checked before dying here, unlike the game.
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (fresh && death != null) m_5496_(death, m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fresh) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, m_6121_(), m_6100_());
        }
        boolean hurtIt = !blocked || amount > 0.0F;
        if (hurtIt) { lastDamageSource = source; lastDamageStamp = f_19797_; }
        return hurtIt;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0.0F) return;
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        // Absorption hearts are not used up first and Forge's damage event is not posted here,
        // unlike the game.
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }
    protected float m_21161_(DamageSource source, float amount) {
        return source.m_19376_() ? amount : CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_));
    }
    protected float m_6515_(DamageSource source, float amount) {
        if (source.m_19379_()) return amount;
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        // Protection enchantments are not applied after Resistance here, unlike the game.
        if (res != null && source != DamageSource.f_19317_) amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25.0F, 0.0F);
        return amount;
    }

    public void m_147240_(double strength, double x, double z) {
        // Forge's knockback event, which can cancel or change the knockback in the game, is not
        // posted here.
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        f_19812_ = true;
        Vec3 v = m_20184_();
        Vec3 d = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2.0D - d.f_82479_, f_19861_ ? Math.min(0.4D, v.f_82480_ / 2.0D + strength) : v.f_82480_, v.f_82481_ / 2.0D - d.f_82481_);
    }

    public void m_6667_(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source)) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        // The death message, as the game shows a player's in chat, a tamed mob's to its owner and logs a named mob's.
        if (f_19853_ instanceof ServerLevel && (this instanceof Player || m_8077_() || this instanceof TamableAnimal t && t.m_21824_())) System.out.println("[chat] " + source.m_6157_(this).getString());
        if (f_19853_ instanceof ServerLevel) m_6668_(source);
        f_19853_.m_7605_(this, (byte) 3);
        m_20124_(Pose.DYING);
    }

    protected void m_6668_(DamageSource source) {
        int looting = ForgeHooks.getLootingLevel(this, source.m_7639_(), source);
        captureDrops(new ArrayList<>());
        boolean recent = f_20889_ > 0;
        // Drops here regardless of the doMobLoot game rule and the mob's should-drop-loot check,
        // which the game tests first.
        m_7625_(source, recent);
        m_7472_(source, looting, recent);
        m_5907_();
        m_21226_();
        Collection<ItemEntity> drops = captureDrops(null);
        if (!ForgeHooks.onLivingDrops(this, source, drops, looting, recent)) drops.forEach(f_19853_::m_7967_);
    }
    protected void m_5907_() {}
    protected void m_21226_() {}
    protected void m_7472_(DamageSource source, int looting, boolean recent) {}
    public ResourceLocation m_5743_() { return m_6095_().m_20677_(); }
    protected void m_7625_(DamageSource source, boolean recent) {
        LootTable table = f_19853_.m_7654_().m_129898_().m_79217_(m_5743_());
        table.m_230922_(m_7771_(recent, source).m_78975_(LootContextParamSets.f_81415_)).forEach(this::m_19983_);
    }
    protected LootContext.Builder m_7771_(boolean recent, DamageSource source) {
        LootContext.Builder b = new LootContext.Builder((ServerLevel) f_19853_).m_230911_(f_19796_)
                .m_78972_(LootContextParams.f_81455_, this).m_78972_(LootContextParams.f_81460_, m_20182_()).m_78972_(LootContextParams.f_81457_, source)
                .m_78984_(LootContextParams.f_81458_, source.m_7639_()).m_78984_(LootContextParams.f_81459_, source.m_7640_());
        // The player's luck is not added here, so loot rolls as for zero luck, unlike the game.
        if (recent && f_20888_ != null) b = b.m_78972_(LootContextParams.f_81456_, f_20888_);
        return b;
    }

    @Override public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }
    @Override protected void m_6088_() { m_6469_(DamageSource.f_19317_, 4.0F); }

    @Override
    public boolean m_142535_(float dist, float mul, DamageSource source) {
        // Jump Boost does not lower the damage and Forge's fall event is not posted here, unlike
        // the game.
        int dmg = (int) Math.ceil((dist - 3.0F) * mul);
        if (dmg <= 0) return false;
        m_21229_();
        m_6469_(source, dmg);
        return true;
    }
    protected void m_21229_() {}

    // ---- sounds ----
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return m_6162_() ? (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.5F : (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }

    @Override
    public void m_7822_(byte id) {
        switch (id) {
            case 2, 33, 36, 37, 44, 57 -> { f_20917_ = 10; f_20916_ = f_20917_; }
            // Players are killed here too, and no death sound plays, while the game plays the
            // sound and skips this step for players.
            case 3 -> { m_21153_(0.0F); m_6667_(DamageSource.f_19318_); }
            case 29, 30 -> {}
            case 60 -> { for (int i = 0; i < 20; ++i) f_19853_.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123759_, m_20208_(1.0D), m_20187_(), m_20262_(1.0D), f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D); }
            default -> super.m_7822_(id);
        }
    }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); }
    public boolean m_147207_(MobEffectInstance inst, Entity source) {
        if (!m_7301_(inst)) return false;
        MobEffectInstance old = activeEffects.get(inst.m_19544_());
        if (old == null) {
            activeEffects.put(inst.m_19544_(), inst);
            inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
            return true;
        }
        if (old.m_19558_(inst)) {
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }
    public boolean m_7301_(MobEffectInstance inst) {
        return m_6336_() != MobType.f_21641_ || inst.m_19544_() != MobEffects.f_19605_ && inst.m_19544_() != MobEffects.f_19614_;
    }
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
    public boolean m_21195_(MobEffect e) {
        MobEffectInstance inst = activeEffects.remove(e);
        if (inst == null) return false;
        e.m_6385_(this, attributes, inst.m_19564_());
        return true;
    }
    public boolean m_21219_() {
        if (f_19853_.f_46443_) return false;
        boolean any = !activeEffects.isEmpty();
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) m_21195_(e);
        return any;
    }
    protected void m_21217_() {
        Iterator<MobEffect> it = activeEffects.keySet().iterator();
        while (it.hasNext()) {
            MobEffect e = it.next();
            MobEffectInstance inst = activeEffects.get(e);
            if (!inst.m_19552_(this, () -> {}) && !f_19853_.f_46443_) {
                it.remove();
                e.m_6385_(this, attributes, inst.m_19564_());
            }
        }
        if (!f_19853_.f_46443_) {
            // The Invisibility effect does not set the invisible flag here, while the game updates
            // that flag as well.
            m_20115_(6, m_21023_(MobEffects.f_19619_) || hasGlowingTag);
        }
    }

    // ---- equipment and item use ----
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
            if (!ItemStack.m_41728_(last, now)) {
                if (!last.m_41619_()) attributes.m_22178_(last.m_41638_(slot));
                if (!now.m_41619_()) attributes.m_22161_(now.m_41638_(slot));
                lastEquipment.put(slot, now.m_41777_());
            }
        }
    }

    public void m_21190_(InteractionHand hand) { f_19853_.m_7605_(this, hand == InteractionHand.MAIN_HAND ? (byte) 47 : (byte) 48); }
    /**
     * Ordinal order gives feet 49, legs 50, chest 51 and head 52 here, while the game sends head
     * 49, chest 50, legs 51 and feet 52.
     */
    public void m_21166_(EquipmentSlot slot) { f_19853_.m_7605_(this, (byte) (47 + slot.ordinal())); }
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    /**
     * A swing past its halfway point is not restarted and send is ignored here, while the game
     * restarts it and broadcasts the swing.
     */
    public void m_21011_(InteractionHand hand, boolean send) { if (!f_20911_ || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; } }

    public ItemStack m_21211_() { return f_20935_; }
    public InteractionHand m_7655_() { return usedHand; }
    public boolean m_6117_() { return (f_19804_.m_135370_(DATA_LIVING_ENTITY_FLAGS) & 1) != 0; }
    private void setUsing(boolean b) { byte v = f_19804_.m_135370_(DATA_LIVING_ENTITY_FLAGS); f_19804_.m_135381_(DATA_LIVING_ENTITY_FLAGS, (byte) (b ? v | 1 : v & ~1)); }
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        f_20935_ = stack;
        // Forge's use-start event, which can change or cancel the duration, is not posted here.
        f_20936_ = stack.m_41779_();
        usedHand = hand;
        if (!f_19853_.f_46443_) setUsing(true);
    }
    private void updatingUsingItem() {
        if (!m_6117_()) return;
        if (ItemStack.m_41656_(m_21120_(usedHand), f_20935_)) {
            f_20935_ = m_21120_(usedHand);
            // Skips the item's per-tick use, Forge's use-tick and use-finish events and the
            // use-on-release check, so items meant to act on release also finish at zero here.
            if (--f_20936_ == 0 && !f_19853_.f_46443_) m_8095_();
        } else {
            m_5810_();
        }
    }
    protected void m_8095_() {
        if (f_20935_.m_41619_()) return;
        ItemStack result = f_20935_.m_41671_(f_19853_, this);
        if (result != f_20935_) m_21008_(usedHand, result);
        m_5810_();
    }
    public void m_5810_() {
        if (!f_19853_.f_46443_) setUsing(false);
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }
    public boolean m_21254_() {
        if (!m_6117_() || f_20935_.m_41619_()) return false;
        return f_20935_.m_41780_() == UseAnim.BLOCK && f_20935_.m_41779_() - f_20936_ >= 5;
    }
    public boolean m_21275_(DamageSource source) {
        // An arrow with piercing is still blocked here, while the game lets it through.
        if (source.m_19376_() || !m_21254_()) return false;
        Vec3 pos = source.m_7270_();
        if (pos == null) return false;
        Vec3 view = m_20252_(1.0F);
        Vec3 to = new Vec3(m_20185_() - pos.f_82479_, 0.0D, m_20189_() - pos.f_82481_).m_82541_();
        return to.f_82479_ * view.f_82479_ + to.f_82481_ * view.f_82481_ < 0.0D;
    }
    protected void m_7909_(float amount) {}
    protected void m_6728_(LivingEntity attacker) { attacker.m_147240_(0.5D, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_()); }
    public boolean m_21255_() { return m_20291_(7); }

    // ---- saving ----
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128376_("HurtTime", (short) f_20916_);
        tag.m_128405_("HurtByTimestamp", lastHurtByMobTimestamp);
        tag.m_128376_("DeathTime", (short) f_20919_);
        tag.m_128365_("Attributes", attributes.m_22180_());
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance inst : activeEffects.values()) list.add(inst.m_19555_(new CompoundTag()));
            tag.m_128365_("ActiveEffects", list);
        }
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes") && f_19853_ != null && !f_19853_.f_46443_) attributes.m_22168_(tag.m_128437_("Attributes", 10));
        if (tag.m_128441_("ActiveEffects")) {
            ListTag list = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < list.size(); ++i) { MobEffectInstance inst = MobEffectInstance.m_19560_(list.m_128728_(i)); if (inst != null) activeEffects.put(inst.m_19544_(), inst); }
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128448_("HurtTime");
        f_20919_ = tag.m_128448_("DeathTime");
        lastHurtByMobTimestamp = tag.m_128451_("HurtByTimestamp");
    }
}
