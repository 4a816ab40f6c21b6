package me.ht.local.hot.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hypertext.framework.data.UserProfile;
import hypertext.framework.util.Local;

import java.util.ArrayList;
import java.util.List;

import me.ht.local.hot.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/** Levels 41..50 played from ActControler.redirect: each solution passes, each wrong move fails. */
@RunWith(Parameterized.class)
public class Levels41To50Test {

	static final Local EN = Local.en, JP = Local.jp;

	/** Level, language, solution. */
	static final Object[][] SOLUTIONS = {
		{41, EN, "drag 206 324 -> 406 324; tap 220 315"},
		{42, EN, "down 0 195 243; down 1 361 408; wait 1; up 0 195 243; up 1 361 408"},
		{43, EN, rub(241, 347, 60, 9) + "; wait 1"},
		{44, EN, "tap 227 304"},
		{45, EN, "tap 55 726"},
		{45, JP, "tap 55 711"},
		{46, EN, rub(267, 430, 30, 4) + "; wait 1.1"},
		{47, EN, "tap 24 726"},
		{47, JP, "tap 24 711"},
		{48, EN, "down 0 60 200; down 1 120 200; down 2 300 200; move 0 60 220; move 0 60 330; move 0 60 440;"
				+ " down 3 235 195; up 3 235 195; up 0 60 440; up 1 120 200; up 2 300 200"},
		{49, EN, "tap 145 485; tap 145 485; tap 228 485; tap 228 485; tap 228 485; tap 228 485; tap 228 485;"
				+ " tap 310 485; tap 310 485; tap 233 213"},
		{50, EN, ramp()},
	};

	/** Level, language, one wrong move that shows the failure mark. */
	static final Object[][] WRONG = {
		{47, EN, "wait 0.3; tap 245 350"},
		{49, EN, "tap 233 213"},
	};

	@Parameters(name = "{0} {1} solved={3}")
	public static List<Object[]> rows() {
		List<Object[]> rows = new ArrayList<>();
		for (Object[] r : SOLUTIONS) rows.add(new Object[] {r[0], r[1], r[2], true});
		for (Object[] r : WRONG) rows.add(new Object[] {r[0], r[1], r[2], false});
		return rows;
	}

	@Parameter(0) public int level;
	@Parameter(1) public Local local;
	@Parameter(2) public String script;
	@Parameter(3) public boolean solves;

	@Test
	public void plays() {
		GameHarness.start(local);
		GameHarness.openLevel(level);
		GameHarness.play(script);
		if (!solves) assertTrue(GameHarness.failShown());
		GameHarness.wait(2.5f);
		assertEquals(solves, GameHarness.passShown());
		assertEquals(solves ? level : 0, UserProfile.getInstance().getCompleteLevel());
	}

	/** Circles of radius r about (x, y), 12 moves a turn, one a frame, for s seconds. */
	static String rub(int x, int y, int r, int s) {
		StringBuilder b = new StringBuilder("down 0 " + (x + r) + " " + y);
		for (int i = 1; i <= s * 30; i++) {
			b.append("; move 0 ").append(x + r * Math.cos(i * Math.PI / 6)).append(' ').append(y + r * Math.sin(i * Math.PI / 6));
		}
		return b.append("; up 0 ").append(x + r).append(' ').append(y).toString();
	}

	/** Phone flat, sideways tilt rising steadily from -2 to 2 over 4 s, one step a frame. */
	static String ramp() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i <= 120; i++) {
			b.append("tilt 0 ").append(-2 + i / 30f).append(" 9.6; wait 0.03; ");
		}
		return b.append("tilt 0 0 9.8").toString();
	}
}
