// Stand-in for Minecraft 1.19.2's ItemEntity: a dropped item stack that falls, can be picked up by a player and despawns after five minutes.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.f_135033_);
    private int age, pickupDelay, health = 5;
    private UUID owner;
    /**
     * Stays 6000 for every stack; Forge's ItemEntity sets it from the item.
     */
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); this.m_146922_(f_19796_.m_188501_() * 360.0F); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(f_19796_.m_188500_() * 0.2D - 0.1D, 0.2D, f_19796_.m_188500_() * 0.2D - 0.1D);
        m_32045_(stack);
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_); }
    public ItemStack m_32055_() { return f_19804_.m_135370_(DATA_ITEM); }
    public void m_32045_(ItemStack stack) { f_19804_.m_135381_(DATA_ITEM, stack); }
    public void m_32060_() { pickupDelay = 10; }
    public void m_32010_(int delay) { pickupDelay = delay; }
    public void m_32064_() { age = -6000; }
    @Override public Component m_7755_() { Component c = m_7770_(); return c != null ? c : m_32055_().m_41786_(); }
    @Override public boolean m_6097_() { return false; }

    @Override
    public void m_8119_() {
        if (m_32055_().m_41619_()) { m_146870_(); return; }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        // Only gravity applies; Minecraft floats items in water and lava and merges nearby equal
        // stacks, which never happens here.
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        Vec3 v = m_20184_();
        if (!f_19861_ || v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_ > 1.0E-5D || (f_19797_ + m_19879_()) % 4 == 0) {
            m_6478_(MoverType.SELF, m_20184_());
            // Ground friction is fixed at 0.6; Minecraft uses the block beneath, so items slide
            // farther on ice.
            float friction = f_19861_ ? 0.6F * 0.98F : 0.98F;
            m_20256_(m_20184_().m_82542_(friction, 0.98D, friction));
            if (f_19861_ && m_20184_().f_82480_ < 0.0D) m_20256_(m_20184_().m_82542_(1.0D, -0.5D, 1.0D));
        }
        if (age != -32768) ++age;
        if (!f_19853_.f_46443_ && age >= lifespan) m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        if (!m_32055_().m_41619_() && m_32055_().m_41720_().m_41475_() && source.m_19384_()) return false;
        if (f_19853_.f_46443_) return true;
        m_5834_();
        health = (int) (health - amount);
        if (health <= 0) m_146870_();
        return true;
    }

    /** A player touching the item takes as much of it as fits in their inventory. */
    public void m_6123_(Player player) {
        // The owner lock never lapses here; Minecraft lets any player take an owned item in its
        // last 200 ticks.
        if (f_19853_.f_46443_ || pickupDelay != 0 || owner != null && !owner.equals(player.m_20148_())) return;
        ItemStack stack = m_32055_();
        int count = stack.m_41613_();
        if (player.m_150109_().m_36054_(stack)) {
            if (stack.m_41619_()) m_146870_();
        } else if (stack.m_41613_() < count) {
            m_32045_(stack);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128376_("Health", (short) health);
        tag.m_128376_("Age", (short) age);
        tag.m_128376_("PickupDelay", (short) pickupDelay);
        tag.m_128405_("Lifespan", lifespan);
        if (owner != null) tag.m_128362_("Owner", owner);
        if (!m_32055_().m_41619_()) tag.m_128365_("Item", m_32055_().m_41739_(new CompoundTag()));
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        health = tag.m_128448_("Health");
        age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) pickupDelay = tag.m_128448_("PickupDelay");
        if (tag.m_128441_("Lifespan")) lifespan = tag.m_128451_("Lifespan");
        if (tag.m_128403_("Owner")) owner = tag.m_128342_("Owner");
        m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (m_32055_().m_41619_()) m_146870_();
    }
}
