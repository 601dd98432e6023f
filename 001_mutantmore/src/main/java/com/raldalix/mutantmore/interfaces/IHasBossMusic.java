/*
 * Contract for types that report whether music should play and supply the Music to use.
 */
package com.raldalix.mutantmore.interfaces;

import net.minecraft.sounds.Music;

public interface IHasBossMusic
{

    public boolean shouldPlayMusic();

    public Music getBossMusic();

}
