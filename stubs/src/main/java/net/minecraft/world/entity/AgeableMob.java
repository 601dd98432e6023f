// Stand-in for Minecraft 1.19.2's AgeableMob: a mob with an age (babies are below zero) that can have offspring.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);
    /**
     * Age stays in this field, unsynched; Minecraft syncs babyhood to clients through entity data.
     */
    @Override public boolean m_6162_() { return f_146733_ < 0; }
    @Override public void m_6863_(boolean baby) { f_146733_ = baby ? -24000 : 0; }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && !f_19853_.f_46443_) { if (f_146733_ < 0) ++f_146733_; else if (f_146733_ > 0) --f_146733_; }
    }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", f_146733_); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); f_146733_ = tag.m_128451_("Age"); }
}
