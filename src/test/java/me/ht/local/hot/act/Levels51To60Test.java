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
 * Levels 51 to 60 opened through ActControler.redirect and played as a new user would.
 */
@RunWith(Enclosed.class)
public class Levels51To60Test {

	static void play(int level, String script) {
		GameHarness.start(Local.en);
		GameHarness.openLevel(level);
		GameHarness.play(script);
	}

	@RunWith(Parameterized.class)
	public static class Solutions {
		@Parameters(name = "level {0}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{51, "tap 50 187;".repeat(10) + "tap 372 187"},
				{52, "tilt 0 0 -9.8; wait 1.5"},
				{53, "tap 125 384"},
				{54, "tap 70 462; tap 232 462; tap 382 295; tap 247 149; tap 80 280; wait 1"},
				{55, "tap 50 187;".repeat(9) + "tap 372 187"},
				{56, "drag 40 369 -> 240 369"},
				{57, "down 0 397 146; wait 5.05; up 0 397 146"},
				{58, "drag 363 514 -> 104 511; drag 337 321 -> 89 311; drag 365 142 -> 104 144"},
				{59, "tap 70 462; tap 232 462; tap 404 462; tap 382 295; tap 90 290; tap 90 290; wait 1"},
				{60, "down 0 397 146; wait 3.7; up 0 397 146"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public String script;

		@Test
		public void passes() {
			play(level, script);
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
				{51, "tap 372 187"},
				{53, "tap 355 384"},
				{54, "tap 70 462; tap 232 462; tap 370 457; tap 382 295; tap 247 149; tap 80 280; wait 1"},
				{55, "tap 372 187"},
				{56, "drag 125 369 -> 325 369"},
				{57, "tap 397 146"},
				{59, "tap 70 462; tap 232 462; tap 404 462; tap 382 295; tap 232 146; tap 90 290; wait 1"},
				{60, "tap 397 146"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public String script;

		@Test
		public void fails() {
			play(level, script);
			assertTrue(GameHarness.failShown());
			GameHarness.wait(2f);
			assertFalse(GameHarness.passShown());
			assertEquals(0, UserProfile.getInstance().getCompleteLevel());
		}
	}
}
