package me.ht.local.hot.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hypertext.framework.data.UserProfile;
import hypertext.framework.util.Local;

import java.util.Arrays;
import java.util.Collection;

import me.ht.local.hot.GameHarness;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * Levels 11 to 20 opened through ActControler.redirect and played as a new user would.
 */
@RunWith(Enclosed.class)
public class Levels11To20Test {

	/** Level 17: rubs the skirt off the sign, back and forth inside its box. */
	static final String RUB = "down 0 370 430;" + "move 0 414 430;move 0 370 430;".repeat(6) + "up 0 370 430;wait 0.3;";

	/** In level 20, "+" stands for one tap on + for each Z that flew. */
	static void play(int level, Local local, String script) {
		GameHarness.start(local);
		GameHarness.openLevel(level);
		if (level == 20) {
			script = script.replace("+", "tap 355 372;".repeat(GameHarness.<Integer>field(GameHarness.game.getScreen(), "count")));
		}
		GameHarness.play(script);
	}

	@RunWith(Parameterized.class)
	public static class Solutions {
		@Parameters(name = "level {0} {1}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{11, Local.en, "drag 300 150 -> 165 187; tap 236 215"},
				{12, Local.en, "tilt 0 -9.8 0; wait 1.5; tap 78 167"},
				{13, Local.en, "drag 198 512 -> 100 240; drag 350 366 -> 200 240; tap 372 145"},
				{14, Local.en, "shake 4"},
				{15, Local.en, "drag 50 532 -> 397 400; wait 0.3; tap 397 400"},
				{16, Local.en, "drag 78 553 -> 158 553; drag 313 482 -> 383 482; drag 218 139 -> 298 139; wait 2"},
				{17, Local.en, RUB + "drag 44 180 -> 204 280"},
				{18, Local.en, "drag 109 706 -> 170 475; drag 122 484 -> 334 484; tap 227 356"},
				{18, Local.jp, "drag 109 691 -> 170 460; drag 122 484 -> 334 484; tap 227 356"},
				{19, Local.en, "shake 4"},
				{20, Local.en, "wait 20; +tap 240 274"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public Local local;
		@Parameter(2) public String script;

		@Test
		public void passes() {
			play(level, local, script);
			GameHarness.wait(2f);
			// Level 11 has no pass dialog: it goes straight on to level 12.
			assertTrue(GameHarness.passShown() || level == 11 && GameHarness.game.getScreen() instanceof Act12);
			assertEquals(level, UserProfile.getInstance().getCompleteLevel());
		}
	}

	@RunWith(Parameterized.class)
	public static class WrongMoves {
		@Parameters(name = "level {0}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{12, "tap 78 167"},
				{13, "drag 198 512 -> 100 240; drag 228 417 -> 150 240; tap 372 145"},
				{16, "drag 78 553 -> 158 553; drag 60 319 -> 140 319; drag 218 139 -> 298 139; wait 2.1"},
				{18, "drag 122 484 -> 334 484; tap 227 356"},
				{20, "wait 20; tap 240 274"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public String script;

		@Test
		public void fails() {
			play(level, Local.en, script);
			assertTrue(GameHarness.failShown());
			GameHarness.wait(2f);
			assertFalse(GameHarness.passShown());
			assertEquals(0, UserProfile.getInstance().getCompleteLevel());
		}
	}
}
