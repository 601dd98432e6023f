// Stand-in for Minecraft 1.19.2's MobEffectInstance: an effect with duration and amplifier, ticked by its living entity.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public MobEffect m_19544_() { return effect; }
    public int m_19564_() { return amplifier; }

    /** Merges a new instance of the same effect: the stronger or longer one wins. */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        // Drops a weaker, longer instance that Minecraft keeps hidden to resume later.
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.duration > duration && other.amplifier == amplifier) { duration = other.duration; changed = true; }
        // Copies ambient on any difference, unlike Minecraft.
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        return changed;
    }

    /** One tick: applies the effect when due and counts down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            --duration;
        }
        return duration > 0;
    }

    public String m_19576_() { return effect.m_19481_(); }
    public CompoundTag m_19555_(CompoundTag tag) {
        // Writes the id as a name and the amplifier as an int; Minecraft uses bytes for both and
        // also saves ShowIcon.
        tag.m_128359_("Id", MobEffects.nameOf(effect));
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        return tag;
    }
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        MobEffect e = MobEffects.byName(tag.m_128461_("Id"));
        return e == null ? null : new MobEffectInstance(e, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"));
    }
    /**
     * Highest amplifier first; Minecraft sorts by ambient, duration and colour.
     */
    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(o.amplifier, amplifier); }
    @Override public String toString() { return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
