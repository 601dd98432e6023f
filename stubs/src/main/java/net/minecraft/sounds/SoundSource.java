// Stand-in for Minecraft 1.19.2's SoundSource: the sound categories (volume sliders).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"),
    NEUTRAL("neutral"), PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

    private final String name;

    SoundSource(String name) { this.name = name; }
    public String m_12676_() { return name; }
}
