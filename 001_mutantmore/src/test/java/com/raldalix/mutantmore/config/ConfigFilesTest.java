package com.raldalix.mutantmore.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.raldalix.mutantmore.GameTestBase;

import net.minecraftforge.fml.config.ModConfig;
import standin.Launcher;

/** Jobs 46 and 64: the 23 config files, their documented defaults, their ranges, and /config. */
class ConfigFilesTest extends GameTestBase {
	private static final Pattern USUALLY = Pattern.compile("usually set to (?:1 in )?(-?[0-9.]+|true|false)");

	private static void documentedDefaultsDiffering(String file, CommentedConfig config, List<String> out) {
		for (CommentedConfig.Entry e : config.entrySet()) {
			if (e.getValue() instanceof CommentedConfig section) documentedDefaultsDiffering(file, section, out);
			Matcher m = USUALLY.matcher(e.getComment() == null ? "" : e.getComment());
			if (m.find() && !String.valueOf(e.<Object>getValue()).replaceAll("\\.0$", "").equals(m.group(1).replaceAll("\\.0$", "")))
				out.add(file + " " + e.getKey() + " = " + e.getValue() + ", documented as " + m.group(1));
		}
	}

	@Test
	void everyValueStartsAtTheDefaultItsCommentGives() {
		List<String> differing = new ArrayList<>();
		for (ModConfig c : Launcher.loader().configsWritten())
			documentedDefaultsDiffering(c.getFileName(), TomlFormat.instance().createParser().parse(c.getFullPath(), FileNotFoundAction.THROW_ERROR), differing);
		assertEquals(List.of(), differing);
	}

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
