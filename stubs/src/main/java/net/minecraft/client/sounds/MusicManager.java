// Stand-in for Minecraft 1.19.2's MusicManager: picks and starts the situational music each client tick.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;

public class MusicManager {
    private final RandomSource f_120177_ = RandomSource.m_216327_();
    private final Minecraft f_120178_;
    private SoundInstance f_120179_;
    private int f_120180_ = 100;

    public MusicManager(Minecraft minecraft) { this.f_120178_ = minecraft; }

    public void tick() {
        Music music = f_120178_.m_91107_();
        if (f_120179_ != null) {
            if (!music.m_11631_().m_11660_().equals(f_120179_.m_7904_()) && music.m_11642_()) {
                f_120178_.m_91106_().m_120399_(f_120179_);
                f_120180_ = between(0, music.m_11636_() / 2);
            }
            if (!f_120178_.m_91106_().m_120403_(f_120179_)) {
                f_120179_ = null;
                f_120180_ = Math.min(f_120180_, between(music.m_11636_(), music.m_11639_()));
            }
        }
        f_120180_ = Math.min(f_120180_, music.m_11639_());
        if (f_120179_ == null && f_120180_-- <= 0) startPlaying(music);
    }

    public void startPlaying(Music music) {
        f_120179_ = SimpleSoundInstance.m_119745_(music.m_11631_());
        if (f_120179_.m_5891_() != SoundManager.f_120344_) f_120178_.m_91106_().m_120367_(f_120179_);
        f_120180_ = Integer.MAX_VALUE;
    }

    public void m_120186_() {
        if (f_120179_ != null) {
            f_120178_.m_91106_().m_120399_(f_120179_);
            f_120179_ = null;
        }
        f_120180_ += 100;
    }

    private int between(int min, int max) { return min >= max ? min : min + f_120177_.m_188503_(max - min + 1); }

    /** The music now playing, if any. */
    public SoundInstance current() { return f_120179_; }
}
