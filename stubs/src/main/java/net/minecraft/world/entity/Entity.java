// Stand-in for Minecraft 1.19.2's Entity: position, movement with simple block collision, fire, synched data, NBT, riding and Forge capabilities, as far as this mod calls them.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Integer> DATA_POSE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final int FLAG_ONFIRE = 0, FLAG_SHIFT_KEY_DOWN = 1, FLAG_SPRINTING = 3, FLAG_SWIMMING = 4, FLAG_INVISIBLE = 5, FLAG_GLOWING = 6;

    private final EntityType<?> type;
    public Level f_19853_;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public int f_19802_;
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_, f_19860_;
    private float yRot, xRot;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    public boolean f_19861_, f_19862_, f_19863_, f_201939_;
    public boolean f_19794_, f_19812_, f_19850_;
    public float f_19789_, f_19787_, f_19788_;
    private int nextStep = 1;
    public float f_19793_ = 0.6F;
    public boolean f_146808_;
    protected boolean f_19798_;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private int remainingFireTicks = -this.m_6101_();
    private int ticksFrozen;
    private boolean invulnerable;
    protected boolean hasGlowingTag;
    private Component customName;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private int boardingCooldown;
    private CompoundTag persistentData;
    private Collection<ItemEntity> captureDrops;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(DATA_POSE, Pose.STANDING.ordinal());
        this.f_19804_.m_135372_(DATA_SILENT, false);
        this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities.putAll(event.getCapabilities());
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    /** The packet that makes the client's copy: vanilla's add-entity packet carries what Forge's spawn message does. */
    public Packet<?> m_5654_() { return new net.minecraftforge.network.PlayMessages.SpawnEntity(this); }

    // ---- identity ----
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }
    public String m_20149_() { return f_19820_.toString(); }
    public EntityType<?> m_6095_() { return type; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public RandomSource m_217043_() { return f_19796_; }
    public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
    public boolean m_6142_() { return !f_19853_.f_46443_; }
    /**
     * Riders are ignored here; in Minecraft a controlling player passenger makes this depend on
     * whether that player is the local one.
     */
    public boolean m_6109_() { return m_6142_(); }
    public void m_7350_(EntityDataAccessor<?> key) { if (DATA_POSE.equals(key)) m_6210_(); }

    // ---- position and rotation ----
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return blockPosition; }
    public int m_146903_() { return blockPosition.m_123341_(); }
    public int m_146904_() { return blockPosition.m_123342_(); }
    public int m_146907_() { return blockPosition.m_123343_(); }
    /**
     * This always gives the block just below the feet; Minecraft also looks one block further down
     * for a fence, wall or gate when that block is air.
     */
    public BlockPos m_20097_() { return new BlockPos(m_146903_(), (int) Math.floor(m_20186_() - 0.2D), m_146907_()); }
    public double m_20227_(double scale) { return m_20186_() + m_20206_() * scale; }
    public double m_20165_(double scale) { return m_20185_() + m_20205_() * scale; }
    public double m_20246_(double scale) { return m_20189_() + m_20205_() * scale; }
    public double m_20208_(double scale) { return m_20165_((2.0D * f_19796_.m_188500_() - 1.0D) * scale); }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20262_(double scale) { return m_20246_((2.0D * f_19796_.m_188500_() - 1.0D) * scale); }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return m_20186_() + eyeHeight; }

    public void m_20343_(double x, double y, double z) {
        if (position.f_82479_ != x || position.f_82480_ != y || position.f_82481_ != z) {
            position = new Vec3(x, y, z);
            blockPosition = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }
    }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); m_20011_(m_142242_()); }
    public final void m_20219_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_146884_(Vec3 v) { m_6027_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, m_146908_(), m_146909_()); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot); m_146926_(xRot);
        m_146867_();
    }
    public void m_20035_(BlockPos pos, float yRot, float xRot) { m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot); }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, m_146908_(), m_146909_()); }
    public void m_142098_(double x, double y, double z) { m_6021_(x, y, z); }
    public void m_20359_(Entity other) { m_7678_(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_(), other.m_146909_()); }
    public void m_146867_() {
        f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
    }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public float m_6080_() { return 0.0F; }
    public void m_5616_(float yHeadRot) {}
    public void m_5618_(float yBodyRot) {}
    public float m_5675_(float partial) { return partial == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * partial; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); f_19812_ = true; }
    public void m_5834_() { f_19812_ = true; }
    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB box) { bb = box; }
    protected AABB m_142242_() { return m_20384_(position); }
    protected AABB m_20384_(Vec3 pos) { return dimensions.m_20384_(pos); }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }

    public Vec3 m_20252_(float partial) { return m_20171_(m_5686_(partial), m_5675_(partial)); }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    public float m_5686_(float partial) { return partial == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * partial; }
    protected final Vec3 m_20171_(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F), f1 = -yRot * ((float) Math.PI / 180F);
        float f2 = (float) Math.cos(f1), f3 = (float) Math.sin(f1), f4 = (float) Math.cos(f), f5 = (float) Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }
    public Vec3 m_20289_(float partial) { return m_20171_(m_5686_(partial) - 90.0F, m_5675_(partial)); }
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double eye = "EYES".equals(anchor.name()) ? m_20188_() : m_20186_();
        double dx = target.f_82479_ - m_20185_(), dy = target.f_82480_ - eye, dz = target.f_82481_ - m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        m_146926_(wrap((float) (-(Math.atan2(dy, h) * (180F / Math.PI)))));
        m_146922_(wrap((float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F));
        m_5616_(m_146908_());
        f_19860_ = m_146909_(); f_19859_ = m_146908_();
    }
    static float wrap(float deg) { float f = deg % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; }

    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return m_20275_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    public double m_20275_(double x, double y, double z) { double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z; return dx * dx + dy * dy + dz * dz; }

    // ---- pose and dimensions ----
    public Pose m_20089_() { return Pose.values()[f_19804_.m_135370_(DATA_POSE)]; }
    public void m_20124_(Pose pose) { f_19804_.m_135381_(DATA_POSE, pose.ordinal()); m_6210_(); }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }
    /**
     * No Forge size event is posted here, and a grown entity is not nudged clear of blocks;
     * Minecraft does both.
     */
    public void m_6210_() {
        Pose pose = m_20089_();
        EntityDimensions next = m_6972_(pose);
        dimensions = next;
        eyeHeight = m_6380_(pose, next);
        double w = next.f_20377_ / 2.0D;
        m_20011_(new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + next.f_20378_, m_20189_() + w));
    }

    // ---- flags ----
    protected boolean m_20291_(int flag) { return (f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0; }
    protected void m_20115_(int flag, boolean set) {
        byte v = f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (set ? v | 1 << flag : v & ~(1 << flag)));
    }
    public boolean m_6144_() { return m_20291_(FLAG_SHIFT_KEY_DOWN); }
    public void m_20260_(boolean b) { m_20115_(FLAG_SHIFT_KEY_DOWN, b); }
    public boolean m_6047_() { return m_20089_() == Pose.CROUCHING; }
    public boolean m_20142_() { return m_20291_(FLAG_SPRINTING); }
    public boolean m_6069_() { return m_20291_(FLAG_SWIMMING); }
    public boolean m_20145_() { return m_20291_(FLAG_INVISIBLE); }
    public void m_146915_(boolean b) { hasGlowingTag = b; m_20115_(FLAG_GLOWING, b); }
    public boolean m_20067_() { return f_19804_.m_135370_(DATA_SILENT); }
    public void m_20225_(boolean b) { f_19804_.m_135381_(DATA_SILENT, b); }
    public boolean m_20068_() { return f_19804_.m_135370_(DATA_NO_GRAVITY); }
    public void m_20242_(boolean b) { f_19804_.m_135381_(DATA_NO_GRAVITY, b); }
    public boolean m_20096_() { return f_19861_; }
    public void m_6853_(boolean b) { f_19861_ = b; }
    public boolean m_5833_() { return false; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean b) { invulnerable = b; }
    public boolean m_6090_() { return false; }
    public boolean m_213854_() { return false; }
    public boolean m_6072_() { return true; }
    public float getStepHeight() { return f_19793_; }

    // ---- names and teams ----
    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(Component name) { customName = name; }
    private boolean customNameVisible;
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    public boolean m_6052_() { return m_20151_() && m_8077_(); }
    public boolean m_20163_() { return m_6144_(); }
    public String m_6302_() { return m_20149_(); }
    public Team m_5647_() { return f_19853_.m_6188_().m_83500_(m_6302_()); }
    public boolean m_7307_(Entity other) { Team t = m_5647_(); return t != null && t == other.m_5647_(); }
    @Override public String toString() { return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format("%.2f, y=%.2f, z=%.2f", m_20185_(), m_20186_(), m_20189_()) + "]"; }

    // ---- ticking ----
    public void m_8119_() { m_6075_(); }
    public void m_6043_() {}

    public void m_6075_() {
        // Minecraft's base tick has no spawnable-bounds check like this; it discards only entities
        // that fall too far below the world.
        if (!Level.m_46741_(m_20183_())) { m_146870_(); return; } // beyond the world's bounds no chunk holds it
        if (m_20159_() && vehicle.m_213877_()) m_8127_();
        if (boardingCooldown > 0) --boardingCooldown;
        // Water is recomputed on each call with no fluid height, current pushing, bubble columns
        // or portal handling, all of which Minecraft's base tick does.
        f_19798_ = m_20069_();
        if (f_19798_) { if (remainingFireTicks > 0) remainingFireTicks = 0; f_19789_ = 0.0F; }
        if (f_19853_.f_46443_) {
            remainingFireTicks = Math.max(remainingFireTicks, -1);
        } else if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && !m_20077_()) m_6469_(DamageSource.f_19307_, 1.0F);
                --remainingFireTicks;
            }
        }
        if (m_20077_()) { m_20093_(); f_19789_ *= 0.5F; }
        // This depth is fixed, where Minecraft uses the level's minimum build height less 64.
        if (m_20186_() < -128.0D) m_6088_();
        if (!f_19853_.f_46443_) m_20115_(FLAG_ONFIRE, remainingFireTicks > 0);
    }
    protected void m_6088_() { m_146870_(); }

    public void m_6083_() { m_20256_(Vec3.f_82478_); m_8119_(); if (m_20159_()) vehicle.m_7332_(this); }

    // ---- movement ----
    public void m_6478_(MoverType type, Vec3 mv) {
        if (f_19794_) { m_6034_(m_20185_() + mv.f_82479_, m_20186_() + mv.f_82480_, m_20189_() + mv.f_82481_); return; }
        Vec3 moved = collide(mv);
        if (moved.m_82556_() > 1.0E-7D) m_6034_(m_20185_() + moved.f_82479_, m_20186_() + moved.f_82480_, m_20189_() + moved.f_82481_);
        boolean xc = !near(mv.f_82479_, moved.f_82479_), zc = !near(mv.f_82481_, moved.f_82481_);
        f_19862_ = xc || zc;
        f_19863_ = mv.f_82480_ != moved.f_82480_;
        f_19861_ = f_19863_ && mv.f_82480_ < 0.0D;
        f_201939_ = f_19861_;
        BlockPos below = m_20097_();
        BlockState belowState = f_19853_.m_8055_(below);
        m_7840_(moved.f_82480_, f_19861_, belowState, below);
        if (!m_20159_()) {
            f_19787_ += (float) Math.sqrt(moved.f_82479_ * moved.f_82479_ + moved.f_82481_ * moved.f_82481_) * 0.6F;
            // Climbing adds no vertical distance here, unlike Minecraft, so moving up ladders
            // brings no step sounds.
            f_19788_ += (float) Math.sqrt(moved.f_82479_ * moved.f_82479_ + moved.f_82481_ * moved.f_82481_) * 0.6F;
            if (f_19788_ > nextStep && !belowState.m_60795_()) {
                nextStep = (int) f_19788_ + 1;
                // In water Minecraft plays a swim sound instead; this stub plays nothing.
                if (!m_20069_()) m_7355_(below, belowState);
            }
        }
        if (f_19862_) { Vec3 d = m_20184_(); m_20334_(xc ? 0.0D : d.f_82479_, d.f_82480_, zc ? 0.0D : d.f_82481_); }
        if (f_19863_) { Vec3 d = m_20184_(); m_20334_(d.f_82479_, 0.0D, d.f_82481_); }
        m_20101_();
    }
    private static boolean near(double a, double b) { return Math.abs(b - a) < 1.0E-5F; }

    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Damage goes straight to the fall handler with multiplier 1; Minecraft first calls
            // the landed-on block's fall hook, so hay bales, slime blocks or beds change nothing
            // here.
            if (f_19789_ > 0.0F) m_142535_(f_19789_, 1.0F, DamageSource.f_19315_);
            f_19789_ = 0.0F;
        } else if (dy < 0.0D) {
            f_19789_ -= (float) dy;
        }
    }
    /**
     * Minecraft passes fall damage on to passengers here; this stub drops it.
     */
    public boolean m_142535_(float dist, float mul, DamageSource source) { return false; }

    /** Boxes of the solid blocks and collidable entities that may stop a movement from the given box. */
    private List<AABB> obstacles(AABB box) {
        // The world border adds no box here, and the scan reaches only one block past the swept
        // box.
        List<AABB> out = new ArrayList<>();
        net.minecraft.world.phys.shapes.CollisionContext ctx = net.minecraft.world.phys.shapes.CollisionContext.m_82750_(this);
        int x0 = (int) Math.floor(box.f_82288_) - 1, x1 = (int) Math.floor(box.f_82291_) + 1;
        int y0 = (int) Math.floor(box.f_82289_) - 1, y1 = (int) Math.floor(box.f_82292_) + 1;
        int z0 = (int) Math.floor(box.f_82290_) - 1, z1 = (int) Math.floor(box.f_82293_) + 1;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            VoxelShape shape = f_19853_.m_8055_(pos).m_60742_(f_19853_, pos, ctx);
            for (AABB part : shape.m_83299_()) out.add(part.m_82386_(x, y, z));
            net.minecraft.world.level.material.FluidState fluid = f_19853_.m_6425_(pos);
            if (!fluid.m_76178_() && this instanceof LivingEntity l && l.m_203441_(fluid) && !f_19853_.m_6425_(pos.m_7494_()).m_192917_(fluid.m_76152_()) && m_20186_() > y + 0.5D - 1.0E-5D)
                out.add(new AABB(x, y, z, x + 1, y + 0.5D, z + 1));
        }
        for (Entity e : f_19853_.m_6249_(this, box.m_82400_(1.0E-7D), e -> e.m_5829_() && !e.m_20365_(this) && m_7337_(e))) out.add(e.m_20191_());
        return out;
    }

    private Vec3 collide(Vec3 mv) {
        AABB box = m_20191_();
        AABB sweep = expand(box, mv);
        List<AABB> obs = obstacles(sweep);
        Vec3 moved = sweep(box, mv, obs);
        boolean fell = mv.f_82480_ != moved.f_82480_ && mv.f_82480_ < 0.0D;
        boolean hor = !near(mv.f_82479_, moved.f_82479_) || !near(mv.f_82481_, moved.f_82481_);
        float step = getStepHeight();
        // Only one step-up route is tried; Minecraft also compares a second stepping route and
        // keeps whichever carries further.
        if (step > 0.0F && (f_19861_ || fell) && hor) {
            Vec3 up = new Vec3(mv.f_82479_, step, mv.f_82481_);
            List<AABB> obs2 = obstacles(expand(box, up));
            Vec3 stepped = sweep(box, up, obs2);
            AABB after = move(box, stepped);
            Vec3 down = sweep(after, new Vec3(0, -stepped.f_82480_ + mv.f_82480_, 0), obs2);
            stepped = new Vec3(stepped.f_82479_, stepped.f_82480_ + down.f_82480_, stepped.f_82481_);
            double h1 = stepped.f_82479_ * stepped.f_82479_ + stepped.f_82481_ * stepped.f_82481_, h0 = moved.f_82479_ * moved.f_82479_ + moved.f_82481_ * moved.f_82481_;
            if (h1 > h0 + 1.0E-7D) return stepped;
        }
        return moved;
    }
    private static AABB expand(AABB b, Vec3 v) {
        return new AABB(Math.min(b.f_82288_, b.f_82288_ + v.f_82479_), Math.min(b.f_82289_, b.f_82289_ + v.f_82480_), Math.min(b.f_82290_, b.f_82290_ + v.f_82481_),
                Math.max(b.f_82291_, b.f_82291_ + v.f_82479_), Math.max(b.f_82292_, b.f_82292_ + v.f_82480_), Math.max(b.f_82293_, b.f_82293_ + v.f_82481_));
    }
    private static AABB move(AABB b, Vec3 v) { return new AABB(b.f_82288_ + v.f_82479_, b.f_82289_ + v.f_82480_, b.f_82290_ + v.f_82481_, b.f_82291_ + v.f_82479_, b.f_82292_ + v.f_82480_, b.f_82293_ + v.f_82481_); }
    private static Vec3 sweep(AABB box, Vec3 mv, List<AABB> obs) {
        double dx = mv.f_82479_, dy = mv.f_82480_, dz = mv.f_82481_;
        if (dy != 0) { for (AABB o : obs) dy = clipY(o, box, dy); box = move(box, new Vec3(0, dy, 0)); }
        boolean zFirst = Math.abs(dx) < Math.abs(dz);
        if (zFirst && dz != 0) { for (AABB o : obs) dz = clipZ(o, box, dz); box = move(box, new Vec3(0, 0, dz)); }
        if (dx != 0) { for (AABB o : obs) dx = clipX(o, box, dx); box = move(box, new Vec3(dx, 0, 0)); }
        if (!zFirst && dz != 0) { for (AABB o : obs) dz = clipZ(o, box, dz); }
        return new Vec3(dx, dy, dz);
    }
    private static final double EPS = 1.0E-7D;
    private static double clipY(AABB o, AABB b, double d) {
        if (o.f_82291_ <= b.f_82288_ + EPS || o.f_82288_ >= b.f_82291_ - EPS || o.f_82293_ <= b.f_82290_ + EPS || o.f_82290_ >= b.f_82293_ - EPS) return d;
        if (d > 0 && o.f_82289_ >= b.f_82292_ - EPS) return Math.min(d, o.f_82289_ - b.f_82292_);
        if (d < 0 && o.f_82292_ <= b.f_82289_ + EPS) return Math.max(d, o.f_82292_ - b.f_82289_);
        return d;
    }
    private static double clipX(AABB o, AABB b, double d) {
        if (o.f_82292_ <= b.f_82289_ + EPS || o.f_82289_ >= b.f_82292_ - EPS || o.f_82293_ <= b.f_82290_ + EPS || o.f_82290_ >= b.f_82293_ - EPS) return d;
        if (d > 0 && o.f_82288_ >= b.f_82291_ - EPS) return Math.min(d, o.f_82288_ - b.f_82291_);
        if (d < 0 && o.f_82291_ <= b.f_82288_ + EPS) return Math.max(d, o.f_82291_ - b.f_82288_);
        return d;
    }
    private static double clipZ(AABB o, AABB b, double d) {
        if (o.f_82292_ <= b.f_82289_ + EPS || o.f_82289_ >= b.f_82292_ - EPS || o.f_82291_ <= b.f_82288_ + EPS || o.f_82288_ >= b.f_82291_ - EPS) return d;
        if (d > 0 && o.f_82290_ >= b.f_82293_ - EPS) return Math.min(d, o.f_82290_ - b.f_82293_);
        if (d < 0 && o.f_82293_ <= b.f_82290_ + EPS) return Math.max(d, o.f_82293_ - b.f_82290_);
        return d;
    }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7D) return;
        Vec3 v = (len > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        float sin = (float) Math.sin(m_146908_() * ((float) Math.PI / 180F)), cos = (float) Math.cos(m_146908_() * ((float) Math.PI / 180F));
        m_20256_(m_20184_().m_82549_(new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin)));
    }

    /** Lets the blocks the entity stands in act on it (fire and lava set it alight). */
    protected void m_20101_() {
        AABB b = m_20191_();
        for (int x = (int) Math.floor(b.f_82288_ + 0.001D); x <= (int) Math.floor(b.f_82291_ - 0.001D); x++)
            for (int y = (int) Math.floor(b.f_82289_ + 0.001D); y <= (int) Math.floor(b.f_82292_ - 0.001D); y++)
                for (int z = (int) Math.floor(b.f_82290_ + 0.001D); z <= (int) Math.floor(b.f_82293_ - 0.001D); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState st = f_19853_.m_8055_(pos);
                    st.m_60682_(f_19853_, pos, this);
                }
    }

    private boolean fluidAt(net.minecraft.tags.TagKey<net.minecraft.world.level.material.Fluid> tag) {
        // Any matching fluid block the box touches counts, whatever its level; Minecraft compares
        // the fluid's surface height with the box.
        AABB b = m_20191_().m_82400_(-0.001D);
        for (int x = (int) Math.floor(b.f_82288_); x <= (int) Math.floor(b.f_82291_); x++)
            for (int y = (int) Math.floor(b.f_82289_); y <= (int) Math.floor(b.f_82292_); y++)
                for (int z = (int) Math.floor(b.f_82290_); z <= (int) Math.floor(b.f_82293_); z++)
                    if (f_19853_.m_6425_(new BlockPos(x, y, z)).m_205070_(tag)) return true;
        return false;
    }
    public boolean m_20069_() { return fluidAt(FluidTags.f_13131_); }
    public boolean m_20077_() { return fluidAt(FluidTags.f_13132_); }
    /**
     * Rain and bubble columns are ignored in this check and the next, unlike Minecraft, which
     * counts rain here and bubble columns in the next one.
     */
    public boolean m_20071_() { return m_20069_(); }
    public boolean m_20072_() { return m_20069_(); }
    protected void m_5841_() {}
    public boolean m_5842_() { return f_19853_.m_6425_(new BlockPos(m_146903_(), (int) Math.floor(m_20188_()), m_146907_())).m_205070_(FluidTags.f_13131_); }
    public boolean isInFluidType() { return m_20069_() || m_20077_(); }
    public boolean m_203117_() { return f_146808_; }
    public boolean m_5830_() {
        // Any block with a non-empty shape counts as a wall here; Minecraft asks whether the block
        // suffocates and whether its collision shape overlaps a thin box at eye level.
        if (f_19794_) return false;
        AABB eye = new AABB(m_20185_() - m_20205_() * 0.4F, m_20188_() - 0.05D, m_20189_() - m_20205_() * 0.4F, m_20185_() + m_20205_() * 0.4F, m_20188_() + 0.05D, m_20189_() + m_20205_() * 0.4F);
        for (int x = (int) Math.floor(eye.f_82288_); x <= (int) Math.floor(eye.f_82291_); x++)
            for (int y = (int) Math.floor(eye.f_82289_); y <= (int) Math.floor(eye.f_82292_); y++)
                for (int z = (int) Math.floor(eye.f_82290_); z <= (int) Math.floor(eye.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (!f_19853_.m_8055_(p).m_60812_(f_19853_, p).m_83281_()) return true;
                }
        return false;
    }

    // ---- fire and freezing ----
    public void m_20254_(int seconds) { int t = seconds * 20; if (remainingFireTicks < t) m_7311_(t); }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_20095_() { m_7311_(0); }
    protected int m_6101_() { return 1; }
    public boolean m_5825_() { return type.m_20672_(); }
    public boolean m_6060_() { boolean client = f_19853_ != null && f_19853_.f_46443_; return !m_5825_() && (remainingFireTicks > 0 || client && m_20291_(FLAG_ONFIRE)); }
    public void m_20093_() {
        // No burn sound plays when the lava hit lands, unlike Minecraft.
        if (!m_5825_()) { m_20254_(15); m_6469_(DamageSource.f_19308_, 4.0F); }
    }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    // ---- damage ----
    public boolean m_6469_(DamageSource source, float amount) { if (m_6673_(source)) return false; m_5834_(); return false; }
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && source != DamageSource.f_19317_ && !source.m_19390_() || source.m_19384_() && m_5825_();
    }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public boolean m_6097_() { return true; }
    public boolean m_6087_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(Entity other) { return other.m_5829_() && !m_20365_(other); }
    public boolean m_6094_() { return false; }
    public void m_7334_(Entity other) {
        if (m_20365_(other) || other.f_19794_ || f_19794_) return;
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            dx /= d; dz /= d;
            double k = Math.min(1.0D, 1.0D / d);
            dx *= k * 0.05D; dz *= k * 0.05D;
            if (!m_20160_()) m_5997_(-dx, 0.0D, -dz);
            if (!other.m_20160_()) other.m_5997_(dx, 0.0D, dz);
        }
    }
    public void m_19970_(net.minecraft.world.entity.LivingEntity attacker, Entity target) {}
    public boolean m_7349_(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) { return true; }

    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player player, Vec3 at, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Blocks above that Minecraft lets supply the step sound, such as snow layers, are not
        // consulted here.
        net.minecraft.world.level.block.SoundType type = state.m_60827_();
        if (!state.m_60767_().m_76332_()) m_5496_(type.m_56776_(), type.m_56773_() * 0.15F, type.m_56774_());
    }

    // ---- events and sounds ----
    public void m_7822_(byte id) {}
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    public void m_216990_(SoundEvent sound) { if (!m_20067_()) m_5496_(sound, 1.0F, 1.0F); }
    /**
     * Minecraft also scales this distance by the view-distance setting and guards against a NaN
     * box size; here the scale is fixed at one.
     */
    public boolean m_6783_(double distSq) { AABB b = m_20191_(); double d = (b.f_82291_ - b.f_82288_ + b.f_82292_ - b.f_82289_ + b.f_82293_ - b.f_82290_) / 3.0D * 64.0D; return distSq < d * d; }
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {}
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {}

    // ---- removal ----
    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { m_142467_(reason); if (reason == RemovalReason.KILLED) invalidateCaps(); }
    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        // Minecraft also notifies the level's entity callback of the removal here; this stub does
        // not.
        if (removalReason.m_146965_()) m_8127_();
        new ArrayList<>(passengers).forEach(Entity::m_8127_);
    }
    public void onAddedToWorld() {}
    public void onRemovedFromWorld() {}

    // ---- riding ----
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    public boolean m_20365_(Entity other) { return m_20201_() == other.m_20201_(); }
    public Entity m_20201_() { Entity e = this; while (e.m_20159_()) e = e.m_20202_(); return e; }
    public boolean m_7998_(Entity e, boolean force) {
        if (e == vehicle || e.m_20363_(this)) return false;
        for (Entity v = e; v.vehicle != null; v = v.vehicle) if (v.vehicle == this) return false;
        // Minecraft also refuses a sneaking rider, posts Forge's mount event and may put a player
        // passenger first; none of that happens here.
        if (!force && (boardingCooldown > 0 || !e.m_7310_(this))) return false;
        if (m_20159_()) m_8127_();
        m_20124_(Pose.STANDING);
        vehicle = e;
        e.passengers.add(this);
        return true;
    }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public void m_6038_() {
        if (vehicle != null) { Entity v = vehicle; vehicle = null; v.passengers.remove(this); boardingCooldown = 60; }
    }
    public void m_8127_() { m_6038_(); }
    public void m_7332_(Entity passenger) {
        if (m_20363_(passenger)) passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
    }
    public double m_6048_() { return m_20206_() * 0.75D; }
    public double m_6049_() { return 0.0D; }
    public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(m_20185_(), m_20191_().f_82292_, m_20189_()); }
    public boolean canRiderInteract() { return false; }
    public boolean isMultipartEntity() { return false; }
    public net.minecraftforge.entity.PartEntity<?>[] getParts() { return null; }

    // ---- drops ----
    public ItemEntity m_19998_(ItemLike item) { return m_20000_(item, 0); }
    public ItemEntity m_20000_(ItemLike item, int yOffset) { return m_5552_(new ItemStack(item), (float) yOffset); }
    public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        item.m_32060_();
        if (captureDrops != null) captureDrops.add(item); else f_19853_.m_7967_(item);
        return item;
    }
    public Collection<ItemEntity> captureDrops() { return captureDrops; }
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) { Collection<ItemEntity> old = captureDrops; captureDrops = value; return old; }

    // ---- saving ----
    public CompoundTag m_20240_(CompoundTag tag) {
        // Air, portal cooldown, tags, name visibility and passengers are not saved, and the custom
        // name is written as plain text, where Minecraft writes a JSON component.
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        Vec3 d = m_20184_();
        tag.m_128365_("Motion", doubles(d.f_82479_, d.f_82480_, d.f_82481_));
        ListTag rot = new ListTag(); rot.add(FloatTag.m_128566_(yRot)); rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (m_20067_()) tag.m_128379_("Silent", true);
        if (m_20068_()) tag.m_128379_("NoGravity", true);
        if (hasGlowingTag) tag.m_128379_("Glowing", true);
        if (ticksFrozen > 0) tag.m_128405_("TicksFrozen", ticksFrozen);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }
    public String m_20078_() { ResourceLocation key = EntityType.m_20613_(type); return type.m_20584_() && key != null ? key.toString() : null; }
    public void m_20258_(CompoundTag tag) {
        // Minecraft zeroes a saved motion component above 10 and rejects non-finite positions;
        // neither check is made here, and the name is read back as plain text.
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 5);
        m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        m_146922_(rot.m_128775_(0)); m_146926_(rot.m_128775_(1));
        m_146867_();
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128448_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        m_20225_(tag.m_128471_("Silent"));
        m_20242_(tag.m_128471_("NoGravity"));
        m_146915_(tag.m_128471_("Glowing"));
        ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
        m_6210_();
    }
    private static ListTag doubles(double... values) { ListTag l = new ListTag(); for (double v : values) l.add(DoubleTag.m_128500_(v)); return l; }
    public CompoundTag serializeNBT() { CompoundTag t = new CompoundTag(); String id = m_20078_(); if (id != null) t.m_128359_("id", id); return m_20240_(t); }
    public void deserializeNBT(CompoundTag tag) { m_20258_(tag); }

    // ---- capabilities ----
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider p : capabilities.values()) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o.isPresent()) return o;
        }
        return LazyOptional.empty();
    }
    public void invalidateCaps() { capsValid = false; }
    public void reviveCaps() { capsValid = true; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private CompoundTag serializeCaps() {
        CompoundTag out = null;
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet())
            if (e.getValue() instanceof ICapabilitySerializable s) { if (out == null) out = new CompoundTag(); out.m_128365_(e.getKey().toString(), s.serializeNBT()); }
        return out;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deserializeCaps(CompoundTag tag) {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet())
            if (e.getValue() instanceof ICapabilitySerializable s && tag.m_128441_(e.getKey().toString())) s.deserializeNBT(tag.m_128423_(e.getKey().toString()));
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean m_146965_() { return destroy; }
    }
}
