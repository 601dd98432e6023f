// Stand-in for Minecraft 1.19.2's Sound: the sound file a sound event resolves to.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class Sound {
    private final ResourceLocation location;

    public Sound(ResourceLocation location) { this.location = location; }

    @Override
    public String toString() { return String.valueOf(location); }
}
