// Stand-in for Minecraft 1.19.2's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType f_56736_ = of("wood"), f_56739_ = of("gravel"), f_56740_ = of("grass"), f_56742_ = of("stone"),
			f_56743_ = of("metal"), f_56744_ = of("glass"), f_56745_ = of("wool"), f_56746_ = of("sand");
	private final float volume, pitch;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; this.stepSound = stepSound;
		this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
	}

	private static SoundType of(String n) {
		return new SoundType(1.0F, 1.0F, ev(n, "break"), ev(n, "step"), ev(n, "place"), ev(n, "hit"), ev(n, "fall"));
	}

	private static SoundEvent ev(String n, String what) { return new SoundEvent(new ResourceLocation("block." + n + "." + what)); }

	public float m_56773_() { return volume; }

	public float m_56774_() { return pitch; }

	public SoundEvent m_56775_() { return breakSound; }

	public SoundEvent m_56776_() { return stepSound; }

	public SoundEvent m_56777_() { return placeSound; }

	public SoundEvent m_56778_() { return hitSound; }

	public SoundEvent m_56779_() { return fallSound; }
}
