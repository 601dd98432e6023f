/*
 * Holds four ready-made Music values: three wrap the mod's theme sound events and one wraps a
 * vanilla sound event, each with zero minimum and maximum delay and without replacing music
 * already playing.
 */
package com.raldalix.mutantmore.init;

import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvents;

public class MusicInit {

    public static final Music MUTANT_THEME_FAST = new Music(SoundEventInit.MUTANT_THEME_FAST.get(), 0, 0, false);

    public static final Music MUTANT_THEME_MEDIUM = new Music(SoundEventInit.MUTANT_THEME_MEDIUM.get(), 0, 0, false);

    public static final Music MUTANT_THEME_SLOW = new Music(SoundEventInit.MUTANT_THEME_SLOW.get(), 0, 0, false);

    public static final Music NONE = new Music(SoundEvents.f_12444_, 0, 0, false);

}
