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
 * Levels 1 to 10 opened through ActControler.redirect and played as a new user would.
 */
@RunWith(Enclosed.class)
public class Levels01To10Test {

	/** Level 5: rubs the mud off the right-hand label, then lifts the finger on that bottle. */
	static final String RUB = "down 0 370 360;" + "move 0 430 360;move 0 370 360;".repeat(10) + "up 0 370 360";

	/**
	 * Level 7: taps the three rows of the column passing x 240, 52 above each row's centre: inside
	 * a duck (140x120) however it rocks, above a lamb (80x64), so only ducks are hit.
	 */
	static final String DUCKS = "down 0 240 197;up 0 240 197;down 0 240 381;up 0 240 381;down 0 240 565;up 0 240 565;";

	static void play(int level, Local local, String script) {
		GameHarness.start(local);
		GameHarness.openLevel(level);
		GameHarness.play(script);
	}

	@RunWith(Parameterized.class)
	public static class Solutions {
		@Parameters(name = "level {0} {1}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{1, Local.en, "drag 99 241 -> 382 472; wait 0.3; tap 381 460"},
				{2, Local.en, "drag 221 706 -> 175 340"},
				{3, Local.en, "tap 369 404; tap 127 257; tap 296 274; tap 246 355; tap 111 413"},
				{4, Local.en, "shake 4; tap 356 134"},
				{5, Local.en, RUB},
				{5, Local.zhTW, RUB},
				{6, Local.en, "tilt 0 -9.8 0; wait 1.5"},
				// Columns 2, 5, 6 and 7 pass x 240: their five ducks; the duck of column 8 is left.
				{7, Local.en, "wait 5.23;" + DUCKS + "wait 5.22;" + DUCKS + "wait 1.6;" + DUCKS + "wait 1.6;" + DUCKS + "wait 7"},
				{8, Local.en, "drag 132 134 -> 352 134; tap 132 134"},
				{9, Local.en, "drag 294 725 -> 454 725"},
				{10, Local.en, "shake 4; tap 346 487"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public Local local;
		@Parameter(2) public String script;

		@Test
		public void passes() {
			play(level, local, script);
			assertFalse(GameHarness.failShown());
			GameHarness.wait(2f);
			assertTrue(GameHarness.passShown());
			assertEquals(level, UserProfile.getInstance().getCompleteLevel());
		}
	}

	@RunWith(Parameterized.class)
	public static class WrongMoves {
		@Parameters(name = "level {0}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{1, "tap 97 555"},
				{3, "tap 111 413; tap 127 257; tap 296 274; tap 246 355; tap 369 404"},
				{4, "tap 132 134"},
				{5, "tap 78 340"},
				{7, "tap 440 145"},
				{8, "tap 132 134"},
				{10, "tap 135 457"},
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
