package me.ht.local.hot.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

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

/**
 * Every level opened through ActControler.redirect and played as a new user would: its solution
 * passes it, and a wrong move, where its code has a failure path, shows the failure and passes
 * nothing; a move that must do nothing neither passes nor fails it.
 */
@RunWith(Parameterized.class)
public class LevelsTest {

	static final Local EN = Local.en, JP = Local.jp, TW = Local.zhTW;

	/** Level 5: rubs the mud off the right-hand label, then lifts the finger on that bottle. */
	static final String MUD = "down 0 370 360;" + "move 0 430 360;move 0 370 360;".repeat(10) + "up 0 370 360";

	/**
	 * Level 7: taps the three rows of the column passing x 240, 52 above each row's centre: inside
	 * a duck (140x120) however it rocks, above a lamb (80x64), so only ducks are hit.
	 */
	static final String DUCKS = "down 0 240 197;up 0 240 197;down 0 240 381;up 0 240 381;down 0 240 565;up 0 240 565;";

	/** Level 17: rubs the skirt off the sign, back and forth inside its box. */
	static final String SKIRT = "down 0 370 430;" + "move 0 414 430;move 0 370 430;".repeat(6) + "up 0 370 430;wait 0.3;";

	/** Level 23: rubs the eyes. */
	static final String EYES = "drag 280 311 -> 408 311; drag 408 311 -> 280 311; ".repeat(5) + "wait 1";

	/** Level, language, solution. In level 20, "+" stands for one tap on + for each Z that flew. */
	static final Object[][] SOLUTIONS = {
		{1, EN, "drag 99 241 -> 382 472; wait 0.3; tap 381 460"},
		{2, EN, "drag 221 706 -> 175 340"},
		{3, EN, "tap 369 404; tap 127 257; tap 296 274; tap 246 355; tap 111 413"},
		{4, EN, "shake 4; tap 356 134"},
		{5, EN, MUD},
		{5, TW, MUD},
		{6, EN, "tilt 0 -9.8 0; wait 1.5"},
		// Columns 2, 5, 6 and 7 pass x 240: their five ducks; the duck of column 8 is left.
		{7, EN, "wait 5.23;" + DUCKS + "wait 5.22;" + DUCKS + "wait 1.6;" + DUCKS + "wait 1.6;" + DUCKS + "wait 7"},
		{8, EN, "drag 132 134 -> 352 134; tap 132 134"},
		{9, EN, "drag 294 725 -> 454 725"},
		{10, EN, "shake 4; tap 346 487"},
		{11, EN, "drag 300 150 -> 165 187; tap 236 215"},
		{12, EN, "tilt 0 -9.8 0; wait 1.5; tap 78 167"},
		{13, EN, "drag 198 512 -> 100 240; drag 350 366 -> 200 240; tap 372 145"},
		{14, EN, "shake 4"},
		{15, EN, "drag 50 532 -> 397 400; wait 0.3; tap 397 400"},
		{16, EN, "drag 78 553 -> 158 553; drag 313 482 -> 383 482; drag 218 139 -> 298 139; wait 2"},
		{17, EN, SKIRT + "drag 44 180 -> 204 280"},
		{18, EN, "drag 109 706 -> 170 475; drag 122 484 -> 334 484; tap 227 356"},
		{18, JP, "drag 109 691 -> 170 460; drag 122 484 -> 334 484; tap 227 356"},
		{19, EN, "shake 4"},
		{20, EN, "wait 20; +tap 240 274"},
		{21, EN, "tap 261 721"},
		{22, EN, "drag 94 726 -> 240 150"},
		{23, EN, EYES},
		{23, JP, EYES},
		{24, EN, "tap 400 777; wait 1; tap 240 308"},
		{25, EN, "drag 121 690 -> 251 722"},
		{26, EN, "tap 354 449"},
		{27, EN, "tap 98 376; tap 98 376; tap 386 466"},
		{28, EN, "tap 125 243"},
		{29, EN, "drag 238 59 -> 238 140"},
		{30, EN, "tap 188 412; ".repeat(3) + "tap 188 236; ".repeat(4) + "wait 3.2; tap 188 236"},
		{31, EN, "tap 134 211"},
		{32, EN, "tap 240 640"},
		{33, EN, "drag 240 330 -> 150 720; tap 240 150"},
		{34, EN, "tap 188 412; ".repeat(10) + "tap 188 236"},
		{35, EN, "tap 357 374; ".repeat(5) + "tap 256 276"},
		{36, EN, "tilt 0 0 -9.8; wait 1.5"},
		{37, EN, "tilt 6.4 3.5 6.6; wait 1; tap 240 150"},
		{38, EN, "drag 186 450 -> 186 540; drag 186 540 -> 186 450; ".repeat(7) + "wait 1"},
		{39, EN, "tap 357 374; ".repeat(8) + "tap 256 276"},
		{40, EN, "tilt 0 0 -9.8; wait 1.5"},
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
		{49, EN, "tap 145 485; tap 145 485; " + "tap 228 485; ".repeat(5) + "tap 310 485; tap 310 485; tap 233 213"},
		{50, EN, ramp()},
		{51, EN, "tap 50 187;".repeat(10) + "tap 372 187"},
		{52, EN, "tilt 0 0 -9.8; wait 1.5"},
		{53, EN, "tap 125 384"},
		{54, EN, "tap 70 462; tap 232 462; tap 382 295; tap 247 149; tap 80 280; wait 1"},
		{54, EN, "tap 70 462; tap 232 462; tap 382 295; tap 247 149; tap 80 280; tap 70 462; wait 1"},
		{55, EN, "tap 50 187;".repeat(9) + "tap 372 187"},
		{56, EN, "drag 40 369 -> 240 369"},
		{57, EN, "down 0 397 146; wait 5.05; up 0 397 146"},
		{58, EN, "drag 363 514 -> 104 511; drag 337 321 -> 89 311; drag 365 142 -> 104 144"},
		{59, EN, "tap 70 462; tap 232 462; tap 404 462; tap 382 295; tap 90 290; tap 90 290; wait 1"},
		{60, EN, "down 0 397 146; wait 3.7; up 0 397 146"},
	};

	/** Level, language, one wrong move that shows the failure mark (level 24: sends back to 23). */
	static final Object[][] WRONG = {
		{1, EN, "tap 97 555"},
		{3, EN, "tap 111 413; tap 127 257; tap 296 274; tap 246 355; tap 369 404"},
		{4, EN, "tap 132 134"},
		{5, EN, "tap 78 340"},
		{7, EN, "tap 440 145"},
		{8, EN, "tap 132 134"},
		{10, EN, "tap 135 457"},
		{12, EN, "tap 78 167"},
		{13, EN, "drag 198 512 -> 100 240; drag 228 417 -> 150 240; tap 372 145"},
		{16, EN, "drag 78 553 -> 158 553; drag 60 319 -> 140 319; drag 218 139 -> 298 139; wait 2.1"},
		{18, EN, "drag 122 484 -> 334 484; tap 227 356"},
		{20, EN, "wait 20; tap 240 274"},
		{24, EN, "tap 240 308"},
		{26, EN, "tap 125 449"},
		{27, EN, "tap 98 376; tap 98 376; tap 98 376"},
		{28, EN, "tap 355 334"},
		{30, EN, "tap 188 412; ".repeat(3) + "tap 188 236; ".repeat(4) + "tap 188 236"},
		{31, EN, "tap 339 443"},
		{32, EN, "tap 134 211"},
		{33, EN, "tap 240 150; wait 0.5"},
		{34, EN, "tap 188 236"},
		{35, EN, "tap 256 276"},
		{37, EN, "tap 240 150; wait 0.5"},
		{39, EN, "tap 256 276"},
		{47, EN, "wait 0.3; tap 245 350"},
		{49, EN, "tap 233 213"},
		{51, EN, "tap 372 187"},
		{53, EN, "tap 355 384"},
		{54, EN, "tap 70 462; tap 232 462; tap 370 457; tap 382 295; tap 247 149; tap 80 280; wait 1"},
		{55, EN, "tap 372 187"},
		{56, EN, "drag 125 369 -> 325 369"},
		{57, EN, "tap 397 146"},
		{59, EN, "tap 70 462; tap 232 462; tap 404 462; tap 382 295; tap 232 146; tap 90 290; wait 1"},
		{60, EN, "tap 397 146"},
	};

	/** Level, language, moves that neither pass the level nor show the failure mark. */
	static final Object[][] IDLE = {
		// Short touches at the two ends of the smoke: the hop from one touch to the next is no rub.
		{38, EN, "down 0 186 440; move 0 186 441; up 0 186 441; down 0 186 550; move 0 186 549; up 0 186 549; ".repeat(8) + "wait 1"},
	};

	@Parameters(name = "{0} {1} solved={3}")
	public static List<Object[]> rows() {
		List<Object[]> rows = new ArrayList<>();
		for (Object[] r : SOLUTIONS) rows.add(new Object[] {r[0], r[1], r[2], true, false});
		for (Object[] r : WRONG) rows.add(new Object[] {r[0], r[1], r[2], false, true});
		for (Object[] r : IDLE) rows.add(new Object[] {r[0], r[1], r[2], false, false});
		return rows;
	}

	@Parameter(0) public int level;
	@Parameter(1) public Local local;
	@Parameter(2) public String script;
	@Parameter(3) public boolean solves;
	@Parameter(4) public boolean fails;

	@Test
	public void plays() {
		GameHarness.start(local);
		GameHarness.openLevel(level);
		if (level == 20) {
			script = script.replace("+", "tap 355 372;".repeat(GameHarness.<Integer>field(GameHarness.game.getScreen(), "count")));
		}
		GameHarness.play(script);
		Screen screen = GameHarness.game.getScreen();
		assertEquals(fails, level == 24 && fails ? screen instanceof Act23 : GameHarness.failShown());
		GameHarness.wait(2.5f);
		screen = GameHarness.game.getScreen();
		// Levels 11 and 24 have no pass dialog: they go straight on to the next level.
		boolean passed = level == 11 ? screen instanceof Act12 : level == 24 ? screen instanceof Act25 : GameHarness.passShown();
		assertEquals(solves, passed);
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
