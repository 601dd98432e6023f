// Stand-in for Minecraft 1.19.2's SoundManager: the sounds now playing (nothing is heard), ticked each client tick.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundManager {
    public static final Sound f_120344_ = new Sound(new ResourceLocation("empty"));
    /** Ticks a one-off sound counts as playing (the sound files, and so their lengths, are not shipped). */
    public static final int ONE_SHOT_TICKS = 20;
    /** Each playing sound with its ticks left; -1 for looping and ticked sounds, which play until stopped. */
    private final Map<SoundInstance, Integer> playing = new LinkedHashMap<>();

    /** A sound event is known when the game's own (minecraft) or a registered one. */
    public boolean isKnown(ResourceLocation location) {
        return "minecraft".equals(location.m_135827_()) || ForgeRegistries.SOUND_EVENTS.containsKey(location);
    }

    public void m_120367_(SoundInstance sound) {
        if (!sound.m_7784_() || sound.m_6775_(this) == null) return;
        if (sound.m_7769_() == 0 && !sound.m_7767_()) return;
        playing.put(sound, sound.m_7775_() || sound instanceof TickableSoundInstance ? -1 : ONE_SHOT_TICKS);
    }

    public void m_120399_(SoundInstance sound) { playing.remove(sound); }

    public boolean m_120403_(SoundInstance sound) { return playing.containsKey(sound); }

    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(playing.keySet())) {
            if (sound instanceof TickableSoundInstance t) {
                t.m_7788_();
                if (t.m_7801_() || !t.m_7784_()) playing.remove(sound);
            } else if (playing.get(sound) > 0) {
                int left = playing.get(sound) - 1;
                if (left == 0) playing.remove(sound);
                else playing.put(sound, left);
            }
        }
    }

    public List<SoundInstance> playing() { return new ArrayList<>(playing.keySet()); }
}
