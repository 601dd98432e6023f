// Stand-in for Minecraft 1.19.2's TickableSoundInstance: a sound updated every client tick until it stops.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean m_7801_();

    void m_7788_();
}
