// Stand-in for Minecraft 1.19.2's SimpleSoundInstance: a one-off sound at a place, or music/UI sounds.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent event, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        super(event, source, random);
        this.f_119573_ = volume;
        this.f_119574_ = pitch;
        this.f_119575_ = x;
        this.f_119576_ = y;
        this.f_119577_ = z;
    }

    public SimpleSoundInstance(SoundEvent event, SoundSource source, float volume, float pitch, RandomSource random, BlockPos pos) {
        this(event, source, volume, pitch, random, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    public static SimpleSoundInstance m_119745_(SoundEvent event) {
        SimpleSoundInstance s = new SimpleSoundInstance(event, SoundSource.MUSIC, 1.0F, 1.0F, SoundInstance.m_235150_(), 0, 0, 0);
        s.f_119582_ = true;
        return s;
    }
}
