// Stand-in for Minecraft 1.19.2's Options: the client options and key bindings the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public final KeyMapping f_92095_ = new KeyMapping("key.use", 1, "key.categories.gameplay");
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; }
}
