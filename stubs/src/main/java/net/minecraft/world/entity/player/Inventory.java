// Stand-in for Minecraft 1.19.2's player Inventory: 36 slots (9 hotbar), 4 armour slots and the offhand, with a selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    private NonNullList<ItemStack> list(int[] slot) {
        for (NonNullList<ItemStack> l : compartments) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); }
        return null;
    }
    public ItemStack m_8020_(int slot) { int[] s = {slot}; NonNullList<ItemStack> l = list(s); return l == null ? ItemStack.f_41583_ : l.get(s[0]); }
    public void m_6836_(int slot, ItemStack stack) { int[] s = {slot}; NonNullList<ItemStack> l = list(s); if (l != null) l.set(s[0], stack); }
    public int m_36062_() { for (int i = 0; i < f_35974_.size(); ++i) if (f_35974_.get(i).m_41619_()) return i; return -1; }

    /** Adds as much of the stack as fits (merging into like stacks first); true when it all went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Merging starts at hotbar slot 0 and never tries the offhand; the game's inventory first
        // tries the selected slot and then the offhand.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); ++i) {
            ItemStack have = f_35974_.get(i);
            if (!have.m_41619_() && ItemStack.m_150942_(have, stack) && have.m_41613_() < have.m_41741_()) {
                int n = Math.min(stack.m_41613_(), have.m_41741_() - have.m_41613_());
                have.m_41769_(n); stack.m_41774_(n);
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            // A creative player also gets false here, while the game's inventory counts a stack
            // that found no room at all as taken for a player with instant build.
            if (free < 0) return false;
            f_35974_.set(free, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return true;
    }
    public void m_6211_() { for (NonNullList<ItemStack> l : compartments) for (int i = 0; i < l.size(); ++i) l.set(i, ItemStack.f_41583_); }
    public void m_36006_(Inventory other) { for (int i = 0; i < m_6643_(); ++i) m_6836_(i, other.m_8020_(i)); f_35977_ = other.f_35977_; }

    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < m_6643_(); ++i) {
            ItemStack s = m_8020_(i);
            if (s.m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128344_("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
            list.add(s.m_41739_(t));
        }
        return list;
    }
    public void m_36035_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag t = list.m_128728_(i);
            int slot = t.m_128445_("Slot") & 255;
            m_6836_(slot < 36 ? slot : slot < 150 ? slot - 100 + 36 : 40, ItemStack.m_41712_(t));
        }
    }
}
