// Stand-in for Minecraft 1.19.2's ArmorStand: a living entity that only holds equipment.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private final ItemStack[] items = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return items[slot.ordinal()]; }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { items[slot.ordinal()] = stack; }
    @Override public boolean m_6094_() { return false; }
}
