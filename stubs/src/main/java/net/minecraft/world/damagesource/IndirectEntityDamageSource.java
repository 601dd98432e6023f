// Stand-in for Minecraft 1.19.2's IndirectEntityDamageSource: damage by a projectile (direct entity) on behalf of its owner.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct); this.owner = owner; }

    @Override public Entity m_7640_() { return f_19391_; }
    @Override public Entity m_7639_() { return owner; }
    /**
     * Like its parent, skips Minecraft's .item message for an owner holding a custom-named item.
     */
    @Override public Component m_6157_(LivingEntity victim) {
        Component by = owner == null ? f_19391_.m_5446_() : owner.m_5446_();
        return Component.m_237110_("death.attack." + f_19326_, new Object[]{victim.m_5446_(), by});
    }
}
