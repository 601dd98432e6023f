// Stand-in for Minecraft 1.19.2's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	/**
	 * The game's set also has break, hit and fall sounds; only step and place exist here.
	 */
	public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, ev("step"), ev("place"));
	private final float volume, pitch;
	private final SoundEvent stepSound, placeSound;

	private SoundType(float volume, float pitch, SoundEvent stepSound, SoundEvent placeSound) {
		this.volume = volume; this.pitch = pitch; this.stepSound = stepSound; this.placeSound = placeSound;
	}

	private static SoundEvent ev(String what) { return new SoundEvent(new ResourceLocation("block.stone." + what)); }

	public float m_56773_() { return volume; }

	public float m_56774_() { return pitch; }

	public SoundEvent m_56776_() { return stepSound; }

	public SoundEvent m_56777_() { return placeSound; }

}
