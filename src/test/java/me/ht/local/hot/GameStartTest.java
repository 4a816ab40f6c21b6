/*
 * Starts the headless game in each of five languages, loads its assets again, and checks that home
 * shows with 61 level entries, the sixtieth having order 60.
 */
package me.ht.local.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hypertext.framework.util.Local;

import me.ht.local.hot.screen.ScreenHome;

import org.junit.Test;

public class GameStartTest {

	@Test
	public void loadsEveryLanguageAndShowsHome() {
		for (Local local : new Local[] {Local.zhCN, Local.zhTW, Local.jp, Local.ko, Local.en}) {
			GameHarness.start(local);
			GameHarness.load();
			assertTrue(local + " shows home", GameHarness.game.getScreen() instanceof ScreenHome);
			assertEquals(61, GameHarness.game.actInfo.size);
			assertEquals(60, GameHarness.game.actInfo.get(59).getOrder());
		}
	}
}
