/*
 * Checks on the client that a Mutant Blaze targeting the player replaces the situational music
 * with its theme. It also checks that the theme fades when the blaze goes or battle music is
 * switched off, and that BossMusicUtils recognises the theme by an equal location.
 * blazeTargetingThePlayer is the shared setup: it summons the blaze and waits until the player is
 * its target.
 */
package com.raldalix.mutantmore.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.soundinstances.BossMusicSoundInstance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

/** A Mutant Blaze targeting the player brings its theme in place of the situational music, which is NONE meanwhile; the theme fades out after it and a finished theme starts again. */
class BossMusicUtilsTest extends GameTestBase {
	/**
	 * Taken once for the class; every test reads the same client instance.
	 */
	private static final Minecraft MC = Minecraft.m_91087_();

	@Test
	void aBossTargetingThePlayerReplacesTheMusicWithItsTheme() {
		assertEquals("minecraft:music.game", MC.m_91107_().m_11631_().m_11660_().toString());
		MutantBlaze blaze = blazeTargetingThePlayer();
		assertSame(MusicInit.NONE, MC.m_91107_());
		SoundInstance theme = MC.m_91397_().current();
		assertInstanceOf(BossMusicSoundInstance.class, theme);
		assertEquals("mutantmore:music.mutant_theme_slow", theme.m_7904_().toString());
		// Twenty ticks of the fight must not swap in another track.
		tick(20);
		assertSame(theme, MC.m_91397_().current(), "the theme was replaced while the boss fights");
		blaze.m_146870_();
		tick(2);
		// Two ticks after the blaze is removed, the theme must be under half volume yet still
		// playing, which is a fade and not a cut. After 30 more ticks it has stopped and the game
		// music is back.
		assertTrue(theme.m_7769_() < 0.5F && MC.m_91106_().m_120403_(theme), "the theme does not fade out");
		tick(30);
		assertFalse(MC.m_91106_().m_120403_(theme));
		assertEquals("minecraft:music.game", MC.m_91107_().m_11631_().m_11660_().toString());
	}

	@Test
	void theBattleMusicSwitchStopsTheThemeAndAFinishedThemeStartsAgain() {
		blazeTargetingThePlayer();
		SoundInstance theme = MC.m_91397_().current();
		config(MutantMoreGroupedOptionsClientConfig.play_battle_music_off, true);
		// Forty ticks let the switched-off theme stop and the normal music return.
		tick(40);
		assertFalse(MC.m_91106_().m_120403_(theme));
		assertNotSame(MusicInit.NONE, MC.m_91107_());
		config(MutantMoreGroupedOptionsClientConfig.play_battle_music_off, false);
		tick(1);
		assertInstanceOf(BossMusicSoundInstance.class, MC.m_91397_().current());
		// Switching back on starts a fresh instance rather than resuming the stopped one.
		assertNotSame(theme, MC.m_91397_().current());
		MC.m_91397_().startPlaying(MusicInit.MUTANT_THEME_FAST);
		// A request to start another track is ignored while the situational music is NONE, so the
		// slow theme keeps playing.
		assertEquals("mutantmore:music.mutant_theme_slow", MC.m_91397_().current().m_7904_().toString(), "a track started while the situational music is NONE");
	}

	@Test
	void aTaggedSoundIsKnownByAnyEqualLocation() {
		// This is a new ResourceLocation equal to the registered one but not the same object, so
		// both lookups must compare by value.
		ResourceLocation theme = new ResourceLocation("mutantmore", "music.mutant_theme_slow");
		assertTrue(BossMusicUtils.isBossMusic(theme));
		assertTrue(BossMusicUtils.cantBeOverriddenByBossMusic(theme));
	}

	private static MutantBlaze blazeTargetingThePlayer() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 6.0D, 1.0D, 0.0D);
		// Waits up to 100 ticks for the blaze's target to be set, then two more ticks before the
		// caller reads the music.
		for (int i = 0; i < 100 && blaze.m_5448_() == null; i++) tick(1);
		assertSame(player, blaze.m_5448_());
		tick(2);
		return blaze;
	}
}
