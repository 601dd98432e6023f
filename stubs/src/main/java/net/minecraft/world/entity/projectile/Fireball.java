// Stand-in for Minecraft 1.19.2's Fireball: a hurting projectile shown as an item.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Fireball extends AbstractHurtingProjectile implements ItemSupplier {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(Fireball.class, EntityDataSerializers.f_135033_);

    public Fireball(EntityType<? extends Fireball> type, Level level) { super(type, level); }
    public Fireball(EntityType<? extends Fireball> type, double x, double y, double z, double dx, double dy, double dz, Level level) { super(type, x, y, z, dx, dy, dz, level); }
    public Fireball(EntityType<? extends Fireball> type, LivingEntity shooter, double dx, double dy, double dz, Level level) { super(type, shooter, dx, dy, dz, level); }

    @Override protected void m_8097_() { f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_); }
    /**
     * The whole stack is copied here; the game's fireball keeps one item only and skips storing a
     * plain fire charge.
     */
    public void m_37010_(ItemStack stack) { f_19804_.m_135381_(DATA_ITEM_STACK, stack.m_41777_()); }
    protected ItemStack m_37018_() { return f_19804_.m_135370_(DATA_ITEM_STACK); }
    @Override public ItemStack m_7846_() { ItemStack s = m_37018_(); return s.m_41619_() ? new ItemStack(Items.byId("fire_charge")) : s; }
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (!m_37018_().m_41619_()) tag.m_128365_("Item", m_37018_().m_41739_(new CompoundTag()));
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_37010_(ItemStack.m_41712_(tag.m_128469_("Item")));
    }
}
