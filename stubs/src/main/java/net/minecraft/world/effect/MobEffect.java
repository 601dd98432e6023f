// Stand-in for Minecraft 1.19.2's MobEffect: what an effect does each tick and which attribute modifiers it adds.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    /**
     * Stays effect.unknown unless MobEffects sets it, while Minecraft derives the id from the
     * effect's registry name.
     */
    String descriptionId = "effect.unknown";

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public void m_6742_(LivingEntity entity, int amplifier) {
        // Instant health and damage act the same on undead mobs here, whereas Minecraft reverses
        // them.
        if (this == MobEffects.f_19605_) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F); }
        else if (this == MobEffects.f_19614_) { if (entity.m_21223_() > 1.0F) entity.m_6469_(DamageSource.f_19319_, 1.0F); }
        else if (this == MobEffects.f_19615_) entity.m_6469_(DamageSource.f_19320_, 1.0F);
        else if (this == MobEffects.f_19601_) entity.m_5634_((float) Math.max(4 << amplifier, 0));
        else if (this == MobEffects.f_19602_) entity.m_6469_(DamageSource.f_19319_, (float) (6 << amplifier));
    }

    public boolean m_8093_() { return this == MobEffects.f_19601_ || this == MobEffects.f_19602_; }

    public boolean m_6584_(int duration, int amplifier) {
        int k;
        if (this == MobEffects.f_19605_) k = 50 >> amplifier;
        else if (this == MobEffects.f_19614_) k = 25 >> amplifier;
        else if (this == MobEffects.f_19615_) k = 40 >> amplifier;
        else return m_8093_() && duration >= 1;
        return k <= 0 || duration % k == 0;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::m_19481_, amount, op));
        return this;
    }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance inst = map.m_22146_(e.getKey());
            if (inst != null) inst.m_22120_(e.getValue().m_22209_());
        }
    }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance inst = map.m_22146_(e.getKey());
            if (inst != null) {
                AttributeModifier m = e.getValue();
                inst.m_22120_(m.m_22209_());
                inst.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
            }
        }
    }
    public String m_19481_() { return descriptionId; }
}
