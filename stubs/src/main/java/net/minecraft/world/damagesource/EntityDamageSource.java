// Stand-in for Minecraft 1.19.2's EntityDamageSource: damage caused directly by an entity.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_;
    private boolean isThorns;

    public EntityDamageSource(String msgId, Entity entity) { super(msgId); this.f_19391_ = entity; }

    public EntityDamageSource m_19397_() { isThorns = true; return this; }
    public boolean m_19398_() { return isThorns; }
    @Override public Entity m_7639_() { return f_19391_; }
    @Override public Vec3 m_7270_() { return f_19391_ == null ? null : f_19391_.m_20182_(); }
    /**
     * Ignores the attacker's held item, so never gives Minecraft's .item message for a
     * custom-named weapon.
     */
    @Override public Component m_6157_(LivingEntity victim) {
        return f_19391_ == null ? super.m_6157_(victim) : Component.m_237110_("death.attack." + f_19326_, new Object[]{victim.m_5446_(), f_19391_.m_5446_()});
    }
    @Override public String toString() { return "EntityDamageSource (" + f_19391_ + ")"; }
}
