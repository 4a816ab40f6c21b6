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

/** Levels 21 to 30 played through the real game from ActControler.redirect. */
@RunWith(Enclosed.class)
public class Levels21To30Test {

	@RunWith(Parameterized.class)
	public static class Solutions {
		@Parameters(name = "level {0} {1}")
		public static Collection<Object[]> rows() {
			String rub = "drag 280 311 -> 408 311; drag 408 311 -> 280 311; ".repeat(5) + "wait 1";
			return Arrays.asList(new Object[][] {
				{21, Local.en, "tap 261 721"},
				{22, Local.en, "drag 94 726 -> 240 150"},
				{23, Local.en, rub},
				{23, Local.jp, rub},
				{24, Local.en, "tap 400 777; wait 1; tap 240 308"},
				{25, Local.en, "drag 121 690 -> 251 722"},
				{26, Local.en, "tap 354 449"},
				{27, Local.en, "tap 98 376; tap 98 376; tap 386 466"},
				{28, Local.en, "tap 125 243"},
				{29, Local.en, "drag 238 59 -> 238 140"},
				{30, Local.en, "tap 188 412; tap 188 412; tap 188 412; tap 188 236; tap 188 236; tap 188 236; tap 188 236; wait 3.2; tap 188 236"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public Local local;
		@Parameter(2) public String script;

		@Test
		public void passes() {
			GameHarness.start(local);
			GameHarness.openLevel(level);
			GameHarness.play(script);
			GameHarness.wait(2.5f);
			assertTrue(level == 24 ? GameHarness.game.getScreen() instanceof Act25 : GameHarness.passShown());
			assertEquals(level, UserProfile.getInstance().getCompleteLevel());
		}
	}

	@RunWith(Parameterized.class)
	public static class WrongMoves {
		@Parameters(name = "level {0}")
		public static Collection<Object[]> rows() {
			return Arrays.asList(new Object[][] {
				{24, "tap 240 308"},
				{26, "tap 125 449"},
				{27, "tap 98 376; tap 98 376; tap 98 376"},
				{28, "tap 355 334"},
				{30, "tap 188 412; tap 188 412; tap 188 412; tap 188 236; tap 188 236; tap 188 236; tap 188 236; tap 188 236"},
			});
		}

		@Parameter(0) public int level;
		@Parameter(1) public String script;

		@Test
		public void fails() {
			GameHarness.start(Local.en);
			GameHarness.openLevel(level);
			GameHarness.play(script);
			assertTrue(level == 24 ? GameHarness.game.getScreen() instanceof Act23 : GameHarness.failShown());
			GameHarness.wait(2f);
			assertFalse(GameHarness.passShown());
			assertEquals(0, UserProfile.getInstance().getCompleteLevel());
		}
	}
}
