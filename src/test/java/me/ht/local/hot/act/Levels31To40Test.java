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
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/** Levels 31 to 40: each solution passes; each wrong move shows the failure mark and does not pass. */
@RunWith(Parameterized.class)
public class Levels31To40Test {

	@Parameters(name = "{0} level {1}")
	public static Collection<Object[]> rows() {
		return Arrays.asList(new Object[][] {
			{"pass", 31, "tap 134 211"},
			{"pass", 32, "tap 240 640"},
			{"pass", 33, "drag 240 330 -> 150 720; tap 240 150"},
			{"pass", 34, "tap 188 412; ".repeat(10) + "tap 188 236"},
			{"pass", 35, "tap 357 374; ".repeat(5) + "tap 256 276"},
			{"pass", 36, "tilt 0 0 -9.8; wait 1.5"},
			{"pass", 37, "tilt 6.4 3.5 6.6; wait 1; tap 240 150"},
			{"pass", 38, "drag 186 450 -> 186 540; drag 186 540 -> 186 450; ".repeat(7) + "wait 1"},
			{"pass", 39, "tap 357 374; ".repeat(8) + "tap 256 276"},
			{"pass", 40, "tilt 0 0 -9.8; wait 1.5"},
			{"fail", 31, "tap 339 443"},
			{"fail", 32, "tap 134 211"},
			{"fail", 33, "tap 240 150; wait 0.5"},
			{"fail", 34, "tap 188 236"},
			{"fail", 35, "tap 256 276"},
			{"fail", 37, "tap 240 150; wait 0.5"},
			{"fail", 39, "tap 256 276"},
		});
	}

	@Parameterized.Parameter(0)
	public String kind;
	@Parameterized.Parameter(1)
	public int level;
	@Parameterized.Parameter(2)
	public String script;

	@Test
	public void play() {
		GameHarness.start(Local.en);
		GameHarness.openLevel(level);
		GameHarness.play(script);
		if (kind.equals("fail")) {
			assertTrue(GameHarness.failShown());
		}
		GameHarness.wait(2.5f);
		assertEquals(kind.equals("pass"), GameHarness.passShown());
		assertEquals(kind.equals("pass") ? level : 0, UserProfile.getInstance().getCompleteLevel());
	}
}
