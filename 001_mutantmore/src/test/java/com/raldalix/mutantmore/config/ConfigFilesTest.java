package com.raldalix.mutantmore.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;

/** Jobs 46 and 64: the 23 config files, their ranges, and /config. */
class ConfigFilesTest extends GameTestBase {
	@Test
	void aValueOutOfItsRangeFallsBackToItsDefaultWhileOthersAreRead() throws IOException {
		Path file = MutantBlazeCommonConfig.SPEC.getFile();
		String original = Files.readString(file);
		try {
			Files.writeString(file, original.replace("\"Heat Range\" = 8.0", "\"Heat Range\" = -5.0").replace("\"Fireball Damage\" = 6.0", "\"Fireball Damage\" = 9.5"));
			MutantBlazeCommonConfig.SPEC.load(file);
			assertEquals(8.0D, MutantBlazeCommonConfig.heat_range.get());
			assertEquals(9.5D, MutantBlazeCommonConfig.fireball_damage.get());
		} finally {
			Files.writeString(file, original);
			MutantBlazeCommonConfig.SPEC.load(file);
		}
	}

	@Test
	void configCommandFindsTheFifteenCommonFiles() {
		assertEquals(15, run("config showfile mutantmore common"));
		assertEquals(8, run("config showfile mutantmore client"));
	}
}
