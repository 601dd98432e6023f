// Stand-in for Minecraft 1.19.2's Mob: goal selectors, target, navigation, move/look/jump/body controls, equipment, despawning and conversion, as far as this mod calls them.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * Gives a living entity goal-driven AI. On even ticks and the first tick, the target and goal
 * selectors run in full, and on other ticks only partly; navigation, the custom AI hook, then the
 * move, look and jump controls follow.
 */
public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);
    public int f_21363_;
    protected int f_21364_;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    private final BodyRotationControl bodyRotationControl;
    protected PathNavigation f_21344_;
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    private LivingEntity target;
    private final Sensing sensing;
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    protected final float[] f_21347_ = {0.085F, 0.085F};
    protected final float[] f_21348_ = {0.085F, 0.085F, 0.085F, 0.085F};
    private boolean persistenceRequired;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.bodyRotationControl = this.m_7560_();
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    @Override protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(DATA_MOB_FLAGS_ID, (byte) 0); }
    private boolean mobFlag(int bit) { return (f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & bit) != 0; }
    private void mobFlag(int bit, boolean on) { byte b = f_19804_.m_135370_(DATA_MOB_FLAGS_ID); f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (on ? b | bit : b & ~bit)); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_); }
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    protected BodyRotationControl m_7560_() { return new BodyRotationControl(this); }

    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return m_20159_() && m_20202_() instanceof Mob m ? m.m_21566_() : f_21342_; }
    public JumpControl m_21569_() { return f_21343_; }
    public PathNavigation m_21573_() { return m_20159_() && m_20202_() instanceof Mob m ? m.m_21573_() : f_21344_; }
    public Sensing m_21574_() { return sensing; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public int m_8085_() { return 75; }
    public int m_8132_() { return 40; }
    public int m_21529_() { return 10; }
    public float m_21439_(BlockPathTypes type) { Float f = pathfindingMalus.get(type); return f == null ? type.m_77124_() : f; }
    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }
    /**
     * Unlike Minecraft, cactus-danger cells are not excluded here, so corners next to cactus count
     * as cuttable.
     */
    public boolean m_21481_(BlockPathTypes type) { return type != BlockPathTypes.DANGER_FIRE && type != BlockPathTypes.DANGER_OTHER && type != BlockPathTypes.WALKABLE_DOOR; }
    /**
     * Always false in this stub, as no leash holder is kept; Minecraft reports whether a leash is
     * attached.
     */
    public boolean m_21523_() { return false; }
    public boolean m_6573_(Player player) { return !m_21523_() && !(this instanceof Enemy); }
    public boolean m_21525_() { return mobFlag(1); }
    public void m_21557_(boolean b) { mobFlag(1, b); }
    public boolean m_21526_() { return mobFlag(2); }
    public void m_21559_(boolean b) { mobFlag(2, b); }
    @Override public HumanoidArm m_5737_() { return m_21526_() ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    @Override public boolean m_6142_() { return super.m_6142_() && !m_21525_(); }
    public void m_21564_(float zza) { this.f_20902_ = zza; }
    public void m_21567_(float yya) { this.f_20901_ = yya; }
    public void m_21570_(float xxa) { this.f_20900_ = xxa; }
    @Override public void m_7910_(float speed) { super.m_7910_(speed); m_21564_(speed); }
    public int m_21216_() { return f_20891_; }
    public void m_21561_(boolean aggressive) { mobFlag(4, aggressive); }
    public void m_6863_(boolean baby) {}

    // ---- ticking ----
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.f_46443_ && f_19797_ % 5 == 0) m_8022_();
    }
    protected void m_8022_() {
        boolean noController = !(m_146895_() instanceof Mob);
        f_21345_.m_25360_(Goal.Flag.MOVE, noController);
        // Blocks jumping while riding any vehicle, whereas Minecraft blocks it only in a boat.
        f_21345_.m_25360_(Goal.Flag.JUMP, noController && !m_20159_());
        f_21345_.m_25360_(Goal.Flag.LOOK, noController);
    }
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < f_21363_++) {
            f_21363_ = -m_8100_();
            m_8032_();
        }
    }
    @Override
    protected final void m_6140_() {
        ++f_20891_;
        sensing.m_26789_();
        if (f_19797_ % 2 != 0 && f_19797_ > 1) {
            f_21346_.m_186081_(false);
            f_21345_.m_186081_(false);
        } else {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }
    protected void m_8024_() {}
    @Override protected float m_5632_(float targetBody, float walked) { bodyRotationControl.m_8121_(); return walked; }

    @Override
    public void m_6043_() {
        if (f_19853_.m_46791_() == Difficulty.PEACEFUL && m_8028_()) { m_146870_(); return; }
        if (persistenceRequired || m_8023_()) { f_20891_ = 0; return; }
        Entity player = f_19853_.m_45930_(this, -1.0D);
        if (player == null) return;
        double d = player.m_20280_(this);
        if (d > 128.0D * 128.0D && m_6785_(d)) m_146870_();
        if (f_20891_ > 600 && f_19796_.m_188503_(800) == 0 && d > 32.0D * 32.0D && m_6785_(d)) m_146870_();
        else if (d < 32.0D * 32.0D) f_20891_ = 0;
    }
    protected boolean m_8028_() { return false; }
    public boolean m_6785_(double distSq) { return true; }
    public boolean m_8023_() { return m_20159_(); }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21530_() { persistenceRequired = true; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        m_21051_(Attributes.f_22277_).m_22125_(new AttributeModifier("Random spawn bonus", f_19796_.m_216328_(0.0D, 0.11485000000000001D), AttributeModifier.Operation.MULTIPLY_BASE));
        m_21559_(f_19796_.m_188501_() < 0.05F);
        return data;
    }
    /** No equipment is given by default, and the stand-in has no enchantments to add. */
    protected void m_213945_(net.minecraft.util.RandomSource random, DifficultyInstance difficulty) {}
    protected void m_213946_(net.minecraft.util.RandomSource random, DifficultyInstance difficulty) {}

    // ---- sounds ----
    public int m_8100_() { return 80; }
    public void m_8032_() { SoundEvent s = m_7515_(); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }
    protected SoundEvent m_7515_() { return null; }

    @Override
    public void m_7822_(byte id) {
        if (id == 20) {
            for (int i = 0; i < 20; ++i) f_19853_.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123759_, m_20208_(1.0D) - f_19796_.m_188583_() * 0.2D, m_20187_() - f_19796_.m_188583_() * 0.2D, m_20262_(1.0D) - f_19796_.m_188583_() * 0.2D, f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D);
        } else {
            super.m_7822_(id);
        }
    }

    // ---- interaction and attack ----
    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        // Only spawn eggs are handled before the per-type hook; Minecraft also handles leads and
        // name tags here, and returns CONSUME for a spawn egg on the client.
        if (held.m_41720_() instanceof SpawnEggItem egg && f_19853_ instanceof ServerLevel server)
            return egg.m_43215_(player, this, m_6095_(), server, m_20182_(), held).isPresent() ? InteractionResult.SUCCESS : InteractionResult.PASS;
        InteractionResult r = m_6071_(player, hand);
        return r.m_19077_() ? r : super.m_6096_(player, hand);
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public boolean m_7327_(Entity target) {
        // Unlike Minecraft, no enchantment damage or knockback bonus, fire aspect or axe
        // shield-disabling applies; only the two attributes count.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = m_21204_().m_22171_(Attributes.f_22282_) ? (float) m_21133_(Attributes.f_22282_) : 0.0F;
        boolean hit = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity l) {
                l.m_147240_(knockback * 0.5F, Math.sin(m_146908_() * ((float) Math.PI / 180F)), -Math.cos(m_146908_() * ((float) Math.PI / 180F)));
                m_20256_(m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            m_19970_(this, target);
            m_21335_(target);
        }
        return hit;
    }

    // ---- equipment ----
    public static EquipmentSlot m_147233_(ItemStack stack) {
        // Unlike Minecraft, carved pumpkins and skulls do not go to the head and elytra not to the
        // chest; they fall through to the main hand.
        EquipmentSlot slot = stack.m_41720_() instanceof net.minecraft.world.item.ArmorItem a ? a.m_40402_() : null;
        if (slot != null) return slot;
        return stack.m_41720_() instanceof net.minecraft.world.item.ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems[slot.m_20749_()] = stack; else armorItems[slot.m_20749_()] = stack;
    }
    public void m_21409_(EquipmentSlot slot, float chance) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) f_21347_[slot.m_20749_()] = chance; else f_21348_[slot.m_20749_()] = chance;
    }
    protected float m_21519_(EquipmentSlot slot) { return slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[slot.m_20749_()] : f_21348_[slot.m_20749_()]; }
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recent) {
        super.m_7472_(source, looting, recent);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = m_21519_(slot);
            boolean sure = chance > 1.0F;
            // Minecraft also skips items with Curse of Vanishing and damages drops that are not
            // guaranteed; this stub drops them unchanged.
            if (!stack.m_41619_() && (recent || sure) && Math.max(f_19796_.m_188501_() - looting * 0.01F, 0.0F) < chance) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T t = type.m_20615_(f_19853_);
        if (t == null) return null;
        // The new mob does not get baby state, name visibility, loot pickup or the ridden vehicle,
        // which Minecraft carries over.
        t.m_20359_(this);
        t.m_21557_(m_21525_());
        if (m_8077_()) t.m_6593_(m_7770_());
        if (m_21532_()) t.m_21530_();
        t.m_20331_(m_20147_());
        if (keepEquipment) for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) { t.m_8061_(slot, stack.m_41777_()); t.m_21409_(slot, m_21519_(slot)); stack.m_41764_(0); }
        }
        f_19853_.m_7967_(t);
        m_146870_();
        return t;
    }

    // ---- saving ----
    @Override
    public void m_7380_(CompoundTag tag) {
        // Drop chances and leash are not saved, so chances set through the slot setter return to
        // 0.085 after a reload.
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128365_("ArmorItems", items(armorItems));
        tag.m_128365_("HandItems", items(handItems));
        if (m_21525_()) tag.m_128379_("NoAI", true);
        tag.m_128379_("LeftHanded", m_21526_());
    }
    private static ListTag items(ItemStack[] stacks) {
        ListTag list = new ListTag();
        for (ItemStack s : stacks) list.add(s.m_41739_(new CompoundTag()));
        return list;
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        if (tag.m_128441_("ArmorItems")) { ListTag l = tag.m_128437_("ArmorItems", 10); for (int i = 0; i < armorItems.length && i < l.size(); ++i) armorItems[i] = ItemStack.m_41712_(l.m_128728_(i)); }
        if (tag.m_128441_("HandItems")) { ListTag l = tag.m_128437_("HandItems", 10); for (int i = 0; i < handItems.length && i < l.size(); ++i) handItems[i] = ItemStack.m_41712_(l.m_128728_(i)); }
        m_21557_(tag.m_128471_("NoAI"));
        m_21559_(tag.m_128471_("LeftHanded"));
    }
}
