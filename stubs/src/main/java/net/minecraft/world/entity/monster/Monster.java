// Stand-in for Minecraft 1.19.2's Monster: a hostile pathfinding mob (hostile sounds, despawns in peaceful).
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Monster also prefers dark walk targets and ages its idle counter faster in bright
 * light; neither happens here.
 */
public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); this.f_21364_ = 5; }

    public static AttributeSupplier.Builder m_33035_() { return Mob.m_21552_().m_22266_(Attributes.f_22281_); }
    @Override public SoundSource m_5720_() { return SoundSource.HOSTILE; }
    @Override protected boolean m_8028_() { return true; }
    @Override public boolean m_6469_(DamageSource source, float amount) { return !m_6673_(source) && super.m_6469_(source, amount); }
}
