// Stand-in for Minecraft 1.19.2's Player: name, inventory, abilities, cooldowns, stats, attacking and interacting, shields, item pick-up, as far as this mod and the host use them.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    protected int f_36098_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile, ProfilePublicKey key) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        this.m_20084_(profile.getId());
        // The player stands at the block's own height here; the game's player starts one block
        // higher.
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public GameProfile m_36316_() { return gameProfile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * Creative mode is read from the instant-build flag here; in the game each kind of player
     * decides it from its game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }
    /**
     * Never a spectator here; the game's players report this from their game mode.
     */
    @Override public boolean m_5833_() { return false; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    @Override public String m_6302_() { return gameProfile.getName(); }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    /**
     * Does nothing here; the game's player falls back to its own inventory menu.
     */
    public void m_6915_() {}
    public boolean m_36341_() { return m_6144_(); }
    @Override public boolean m_142066_() { return !abilities.f_35934_ && super.m_142066_(); }
    /**
     * Always pushable here, even while flying; the game's player is not pushed while it flies.
     */
    @Override public boolean m_6094_() { return !m_5833_(); }

    @Override
    public EntityDimensions m_6972_(Pose pose) { return pose == Pose.CROUCHING ? EntityDimensions.m_20395_(0.6F, 1.5F) : super.m_6972_(pose); }
    /**
     * Swimming, gliding and spin-attack poses get 1.62 here, where the game uses 0.4.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dims) { return pose == Pose.CROUCHING ? 1.27F : pose == Pose.DYING || pose == Pose.SLEEPING ? 0.2F : 1.62F; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        ++f_36098_;
        // The pose follows the shift key (crouching unless flying), as the game's player pose update sets it.
        if (m_6084_()) m_20124_(m_6144_() && !abilities.f_35935_ ? Pose.CROUCHING : Pose.STANDING);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && !m_5833_()) for (Entity e : f_19853_.m_45933_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) if (e instanceof ItemEntity item) item.m_6123_(this);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage from mobs is not scaled by difficulty here, as it is in the game.
        if (m_6673_(source) || abilities.f_35934_ && !source.m_19378_()) return false;
        return amount != 0.0F && super.m_6469_(source, amount);
    }

    // ---- equipment ----
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return inventory.f_35976_.get(0);
        return inventory.f_35975_.get(slot.m_20749_());
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
    }
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        if (stack.m_41619_()) return null;
        // The randomly flag is ignored here; the game's player either scatters the item or throws
        // it where it looks.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_32010_(40);
        f_19853_.m_7967_(item);
        return item;
    }

    // ---- attacking and interacting ----
    public float m_36333_() { return (float) (1.0D / m_21133_(Attributes.f_22283_) * 20.0D); }
    public float m_36403_(float partial) { return Math.max(0.0F, Math.min(1.0F, (f_36098_ + partial) / m_36333_())); }
    public void m_36334_() { f_36098_ = 0; }

    public void m_5706_(Entity target) {
        if (!target.m_6097_()) return;
        detectEquipmentUpdates();
        // No critical hits, sweeps or enchantment bonuses are applied here, unlike the game.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float strength = m_36403_(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        m_36334_();
        if (damage <= 0.0F) return;
        if (target.m_6469_(DamageSource.m_19344_(this), damage)) {
            if (target instanceof LivingEntity l) {
                l.m_147240_(strength > 0.9F && m_20142_() ? 0.5D : 0.0D, Math.sin(m_146908_() * ((float) Math.PI / 180F)), -Math.cos(m_146908_() * ((float) Math.PI / 180F)));
                ItemStack stack = m_21205_();
                if (!stack.m_41619_()) { stack.m_41640_(l, this); if (stack.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_); }
            }
            m_21335_(target);
            m_19970_(this, target);
        }
    }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        InteractionResult r = entity.m_6096_(this, hand);
        if (r.m_19077_()) return r;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity l) {
            InteractionResult r2 = stack.m_41647_(this, l, hand);
            if (r2.m_19077_()) { if (stack.m_41619_()) m_21008_(hand, ItemStack.f_41583_); return r2; }
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void m_7909_(float amount) {
        if (f_20935_.m_41720_() instanceof ShieldItem && amount >= 3.0F) {
            InteractionHand hand = m_7655_();
            f_20935_.m_41622_(1 + (int) Math.floor(amount), this, p -> p.m_21190_(hand));
            if (f_20935_.m_41619_()) { m_21008_(hand, ItemStack.f_41583_); f_20935_ = ItemStack.f_41583_; }
        }
    }

    // ---- saving ----
    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the inventory, the selected slot and four ability flags are kept; the game's player
        // also saves experience, food, score and more.
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.m_36026_(new ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        CompoundTag a = new CompoundTag();
        a.m_128379_("invulnerable", abilities.f_35934_); a.m_128379_("flying", abilities.f_35935_); a.m_128379_("mayfly", abilities.f_35936_); a.m_128379_("instabuild", abilities.f_35937_);
        tag.m_128365_("abilities", a);
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.m_36035_(tag.m_128437_("Inventory", 10));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        CompoundTag a = tag.m_128469_("abilities");
        abilities.f_35934_ = a.m_128471_("invulnerable"); abilities.f_35935_ = a.m_128471_("flying"); abilities.f_35936_ = a.m_128471_("mayfly"); abilities.f_35937_ = a.m_128471_("instabuild");
    }
}
