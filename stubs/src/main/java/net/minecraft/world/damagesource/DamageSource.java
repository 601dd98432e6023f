// Stand-in for Minecraft 1.19.2's DamageSource: a message id with flags (armour/invulnerability bypass, fire, projectile, explosion, magic) and the attacking entities.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Holds ten of Minecraft's fixed sources.
 */
public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire").m_19380_().m_19383_();
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
    public static final DamageSource f_19308_ = new DamageSource("lava").m_19383_();
    public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
    public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
    public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_();
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
    public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
    public static final DamageSource f_19320_ = new DamageSource("wither").m_19380_();

    public final String f_19326_;
    private boolean bypassArmor, bypassInvul, bypassMagic, bypassEnchantments, isFireSource, isProjectile, isExplosion, isMagic, noAggro, scalesWithDifficulty;

    public DamageSource(String msgId) { this.f_19326_ = msgId; }

    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19344_(Player player) { return new EntityDamageSource("player", player); }
    public static DamageSource m_19335_(Entity entity) { return new EntityDamageSource("thorns", entity).m_19397_().m_19389_(); }
    public static DamageSource m_19373_(LivingEntity entity) {
        return entity != null ? new EntityDamageSource("explosion.player", entity).m_19375_().m_19386_() : new DamageSource("explosion").m_19375_().m_19386_();
    }
    public static DamageSource m_19340_(Entity direct, LivingEntity owner) { return new IndirectEntityDamageSource("mob", direct, owner); }
    public static DamageSource m_19349_(net.minecraft.world.entity.projectile.Fireball fireball, Entity owner) {
        return owner == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).m_19383_().m_19366_() : new IndirectEntityDamageSource("fireball", fireball, owner).m_19383_().m_19366_();
    }

    public boolean m_19360_() { return isProjectile; }
    public DamageSource m_19366_() { isProjectile = true; return this; }
    public boolean m_19372_() { return isExplosion; }
    public DamageSource m_19375_() { isExplosion = true; return this; }
    public boolean m_19376_() { return bypassArmor; }
    public boolean m_19378_() { return bypassInvul; }
    /**
     * With no setter for this flag or the one m_146707_ reads, both stay false, while Minecraft
     * can build sources that set them.
     */
    public boolean m_19379_() { return bypassMagic; }
    public boolean m_146707_() { return bypassEnchantments; }
    /**
     * Sets only the flag; Minecraft's version also sets the food exhaustion to zero, which this
     * stub does not track.
     */
    public DamageSource m_19380_() { bypassArmor = true; return this; }
    public DamageSource m_19381_() { bypassInvul = true; return this; }
    public DamageSource m_19383_() { isFireSource = true; return this; }
    public boolean m_19384_() { return isFireSource; }
    public DamageSource m_19386_() { scalesWithDifficulty = true; return this; }
    public boolean m_19387_() { return isMagic; }
    public DamageSource m_19389_() { isMagic = true; return this; }
    public DamageSource m_181120_() { noAggro = true; return this; }
    public boolean m_181121_() { return noAggro; }
    public Entity m_7639_() { return null; }
    public Entity m_7640_() { return m_7639_(); }
    public Vec3 m_7270_() { return null; }
    public boolean m_19390_() { return m_7639_() instanceof Player p && p.m_150110_().f_35937_; }

    public Component m_6157_(LivingEntity victim) {
        LivingEntity killer = victim.m_21232_();
        String key = "death.attack." + f_19326_;
        return killer != null ? Component.m_237110_(key + ".player", new Object[]{victim.m_5446_(), killer.m_5446_()}) : Component.m_237110_(key, new Object[]{victim.m_5446_()});
    }
    @Override public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
