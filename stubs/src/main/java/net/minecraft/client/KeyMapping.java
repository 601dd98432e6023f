// Stand-in for Minecraft 1.19.2's KeyMapping: a key binding and whether it is held.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {}

    public boolean m_90857_() { return isDown; }

    public void m_7249_(boolean down) { isDown = down; }

}
