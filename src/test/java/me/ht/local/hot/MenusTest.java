/*
 * Plays the real game through GameHarness, with taps, drags and waits at stage coordinates, and
 * checks screens, the profile, the recording platform and the sounds. Before each test the harness
 * restarts in English and the background, pass and error sounds in GameSounds are swapped for
 * mocks. tearDown puts the real ones back so later tests keep them. Progress lives in the
 * UserProfile singleton, so restart drops it and whatever a test reads afterwards has to come from
 * storage, as after a relaunch.
 */
package me.ht.local.hot;

import static me.ht.local.hot.GameHarness.field;
import static me.ht.local.hot.GameHarness.find;
import static me.ht.local.hot.GameHarness.game;
import static me.ht.local.hot.GameHarness.openLevel;
import static me.ht.local.hot.GameHarness.platform;
import static me.ht.local.hot.GameHarness.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import hypertext.framework.actor.TextButton;
import hypertext.framework.data.UserProfile;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;

import java.util.List;
import java.util.stream.Collectors;

import me.ht.local.hot.actor.DialogHelp;
import me.ht.local.hot.actor.Number;
import me.ht.local.hot.screen.ScreenEnd;
import me.ht.local.hot.screen.ScreenHome;
import me.ht.local.hot.screen.ScreenLevel;
import me.ht.local.hot.ui.LevelItem;
import me.ht.local.hot.ui.PagedScrollPager;
import me.ht.local.hot.ui.PagedScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

/** Menus, dialogs, keys, progress and sound, played through the real game. */
public class MenusTest {

	/**
	 * The real sounds are saved for tearDown, and the mocks take their place.
	 */
	private Music oldBg, oldPass, bg, pass;
	private Sound oldError, error;

	@Before
	public void setUp() {
		GameHarness.start(Local.en);
		oldBg = GameSounds.bgMusic;
		oldPass = GameSounds.gameOver;
		oldError = GameSounds.error;
		GameSounds.bgMusic = bg = mock(Music.class);
		GameSounds.gameOver = pass = mock(Music.class);
		GameSounds.error = error = mock(Sound.class);
		when(bg.isPlaying()).thenReturn(true);
		when(pass.isPlaying()).thenReturn(true);
	}

	@After
	public void tearDown() {
		GameSounds.bgMusic = oldBg;
		GameSounds.gameOver = oldPass;
		GameSounds.error = oldError;
	}

	@Test
	public void loadingOpensHomeWithMusicUnlessSoundIsOff() {
		Audio audio = Gdx.audio;
		// newMusic answers a fresh mock for each call, so the music that loading creates can be
		// verified without an audio device.
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
		try {
			GameHarness.load();
			assertTrue(game.getScreen() instanceof ScreenHome);
			verify(GameSounds.bgMusic).setLooping(true);
			verify(GameSounds.bgMusic).play();
			verify(GameSounds.gameOver, never()).play();
			// After sound is turned off, a second load must not start the background music.
			UserProfile.getInstance().setSoundOn(false);
			GameHarness.load();
			verify(GameSounds.bgMusic, never()).play();
		} finally {
			Gdx.audio = audio;
		}
	}

	@Test
	public void homeRatesSharesKeepsSoundAcrossRestartsAndPlays() {
		// Both taps are on the home top bar at y 81: 247 rates and 340 shares, and the shared text
		// is options[2] of entry 60.
		play("tap 247 81; tap 340 81");
		assertEquals(1, platform.rated);
		assertEquals(List.of(game.actInfo.get(60).getOptions()[2]), platform.shared);
		// 433 81 toggles sound; turning it off must stop the background music.
		play("tap 433 81");
		verify(bg).stop();
		restart();
		game.setScreen(new ScreenHome(game));
		assertFalse(UserProfile.getInstance().isSoundOn());
		assertTrue(GameHarness.<Image>field(game.getScreen(), "soundoff").isVisible());
		play("tap 433 81");
		restart();
		assertTrue(UserProfile.getInstance().isSoundOn());
		verify(bg).play();
		play("tap 240 330");
		assertTrue(game.getScreen() instanceof ScreenLevel);
	}

	@Test
	public void levelSelectOpensOnProgressMarksCellsAndStartsOpenLevels() {
		// With 13 levels complete, cells 1 to 13 read done, 14 is open, the rest are locked, and
		// the select screen opens on page 2.
		UserProfile.getInstance().setCompleteLevel(13);
		play("tap 240 330; tap 35 766");
		assertTrue(game.getScreen() instanceof ScreenHome);
		play("tap 240 330; wait 1");
		assertEquals(60, find(LevelItem.class).size());
		assertPage(2);
		// cell names each state from the cell's top child image.
		assertEquals("done done open locked locked", cell(1) + " " + cell(13) + " " + cell(14) + " " + cell(15) + " " + cell(60));
		tapCell(15);
		assertTrue(game.getScreen() instanceof ScreenLevel);
		tapCell(14);
		assertEquals("Act14", game.getScreen().getClass().getSimpleName());
	}

	@Test
	public void pagerFollowsTheWholePageASwipeSettlesOn() {
		play("tap 240 330; wait 0.5");
		assertPage(1);
		// A 300-pixel swipe moves one page. A 100-pixel drag back from page 2 leaves scrollX near
		// 353, and 353/453 rounds to 1, so the pane settles on page 2 again.
		play("drag 420 400 -> 120 400; wait 0.5");
		assertPage(2);
		play("drag 300 400 -> 200 400; wait 0.5");
		assertPage(2);
		play("drag 120 400 -> 420 400; wait 0.5");
		assertPage(1);
	}

	@Test
	public void levelShowsNumberAndKeysAndHelpCostsAKeyKeptAcrossRestarts() {
		openLevel(1);
		// hud joins the digits of each Number: level 01 and five keys.
		assertEquals("01 5", hud());
		// 446 766 buys help for a key, so the help text appears and the key count falls to four.
		play("tap 446 766; wait 0.2");
		assertTrue(texts().contains(game.actInfo.get(0).getTipHelp()));
		assertEquals("01 4", hud());
		restart();
		assertEquals(4, UserProfile.getInstance().getKeyCount());
		play("tap 363 231; wait 0.3");
		// 480 is the design width, so after 363 231 closes it the dialog rests just past the right
		// edge.
		assertEquals(480, find(DialogHelp.class).get(0).getX(), 0);
		play("tap 35 766");
		assertTrue(game.getScreen() instanceof ScreenLevel);
	}

	@Test
	public void keysFallBackToPreferencesAndStopAtZero() {
		FileHandle file = Gdx.files.external("com/hypertext/jiong2.bin");
		// A directory now sits at the profile file's path. The test checks that the key count
		// still reaches the preferences and is read back after a restart.
		file.mkdirs();
		try {
			openLevel(1);
			play("tap 446 766; wait 0.2; tap 363 231; wait 0.3");
			assertEquals(4, Gdx.app.getPreferences("JIONG2_Setting_Data").getInteger("KEY_SOLUTION"));
			restart();
			assertEquals(4, UserProfile.getInstance().getKeyCount());
		} finally {
			file.delete();
		}
		// Five more paid helps from four keys leave the count at zero, and the help still shows.
		for (int i = 0; i < 5; i++) {
			play("tap 446 766; wait 0.2; tap 363 231; wait 0.3");
		}
		assertEquals(0, UserProfile.getInstance().getKeyCount());
		assertEquals("01 0", hud());
		assertTrue(texts().contains(game.actInfo.get(0).getTipHelp()));
	}

	@Test
	public void keysDialogGivesFiveKeysOncePerOffer() {
		openLevel(1);
		// With showAd answering false, 146 231 in the keys dialog still records one rate.
		platform.adAnswer = false;
		play("tap 446 766; wait 0.2; tap 146 231");
		assertEquals(1, platform.rated);
		platform.adAnswer = true;
		// 330 499 and 330 319 are the rate and share offers. Each pays only once, and the share
		// sends options[2] of entry 60.
		play("tap 363 231; wait 0.3; tap 446 766; wait 0.2; tap 146 231; wait 0.3; tap 330 499; wait 0.3");
		assertEquals(2, platform.rated);
		assertEquals(8, UserProfile.getInstance().getKeyCount());
		play("tap 446 766; wait 0.2; tap 146 231; wait 0.3; tap 330 319; wait 0.3");
		assertEquals(List.of(game.actInfo.get(60).getOptions()[2]), platform.shared);
		assertEquals(12, UserProfile.getInstance().getKeyCount());
		play("tap 446 766; wait 0.2; tap 146 231; wait 0.3; tap 330 499; tap 330 319");
		List<TextButton> buttons = find(TextButton.class);
		// The last two TextButtons are the offer buttons, and both read Done once used.
		assertEquals("Done Done", title(buttons.get(buttons.size() - 2)) + " " + title(buttons.get(buttons.size() - 1)));
		assertEquals(3, platform.rated);
		assertEquals(2, platform.shared.size());
		assertEquals(11, UserProfile.getInstance().getKeyCount());
		play("tap 363 231; wait 0.3; tap 446 766; wait 0.2; tap 146 231; wait 0.3; tap 146 231");
		assertTrue(game.getScreen() instanceof ScreenLevel);
	}

	@Test
	public void answersMarkAndPassDialogLeadsOnToTheEnd() {
		openLevel(53);
		heard(false);
		// On level 53, 355 384 is wrong: the failure mark shows and the error sound plays at
		// volume 0.6. 125 384 is right.
		play("tap 355 384");
		assertTrue(GameHarness.failShown());
		verify(error).play(0.6f);
		play("tap 125 384");
		assertTrue(shown(game.commonTexture.getRight()));
		assertFalse(GameHarness.passShown());
		// The pass dialog appears only after about a second, and passing records level 53 as
		// complete.
		play("wait 1.2");
		assertTrue(GameHarness.passShown());
		assertTrue(texts().contains(game.actInfo.get(52).getTipPass()));
		assertEquals(53, UserProfile.getInstance().getCompleteLevel());
		heard(true);
		// From the pass dialog these taps rate once and return to the level select.
		play("tap 255 231; tap 146 231");
		assertEquals(1, platform.rated);
		assertTrue(game.getScreen() instanceof ScreenLevel);
		openLevel(60);
		heard(false);
		// Holding pointer 0 at 397 146 for 3.4 seconds passes level 60, and 363 231 then leads to
		// the end screen.
		play("down 0 397 146; wait 3.4; up 0 397 146; wait 1.3; tap 363 231");
		heard(true);
		assertTrue(game.getScreen() instanceof ScreenEnd);
		// On the end screen 205 180 rates, and 90 180 returns to the level select, bringing back
		// the background music.
		play("tap 205 180");
		assertEquals(2, platform.rated);
		play("tap 90 180");
		assertTrue(game.getScreen() instanceof ScreenLevel);
		heard(false);
	}

	@Test
	public void musicNeverPlaysWithSoundOff() {
		openLevel(53);
		play("tap 125 384; wait 1.3; tap 146 231; tap 35 766");
		clearInvocations(bg, pass);
		// Turning sound off on home stops the pass music from the level just passed.
		play("tap 433 81");
		verify(pass).stop();
		openLevel(53);
		// With sound off, a wrong answer, a pass and the move on to level 54 play no music and no
		// error sound.
		play("tap 355 384; tap 125 384; wait 1.3; tap 363 231");
		assertEquals("Act54", game.getScreen().getClass().getSimpleName());
		verify(bg, never()).play();
		verify(pass, never()).play();
		verify(error, never()).play(anyFloat());
	}

	/** Checks the music switched to the pass music or back to the background music, and only once. */
	private void heard(boolean passMusic) {
		InOrder o = inOrder(bg, pass);
		o.verify(passMusic ? bg : pass).stop();
		o.verify(passMusic ? pass : bg).play();
		verify(passMusic ? bg : pass, never()).play();
		// Clearing both mocks makes the next check see only the calls that follow.
		clearInvocations(bg, pass);
	}

	private static void restart() {
		try {
			java.lang.reflect.Field f = UserProfile.class.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void assertPage(int page) {
		PagedScrollPane scroll = field(game.getScreen(), "scroll");
		assertEquals(page, scroll.getCurrentPageIndex());
		// 453 is one page's scroll stride, the pane's width plus spacing, so page 2 sits at
		// scrollX 453.
		assertEquals(453f * (page - 1), scroll.getScrollX(), 0.5f);
		// The pager counts from 0 while pages count from 1.
		assertEquals(page - 1, GameHarness.<PagedScrollPager>field(game.getScreen(), "pager").getCurrentIndex());
	}

	private static String cell(int level) {
		TextureRegion top = region(find(LevelItem.class).get(level - 1).getChildren().peek());
		// A cell's top child tells its state: the right mark means done, the lock means locked,
		// and any other child means open.
		return top == game.atlasUI.findRegion("right") ? "done" : top == game.atlasUI.findRegion("item-lock") ? "locked" : "open";
	}

	private static void tapCell(int level) {
		// 65 56 is a point inside the cell in its own coordinates, turned into stage coordinates
		// for the tap.
		Vector2 p = find(LevelItem.class).get(level - 1).localToStageCoordinates(new Vector2(65, 56));
		GameHarness.tap(p.x, p.y);
	}

	private static String hud() {
		// Each Number keeps its digits in strNums; they are joined with spaces in stage order.
		return find(Number.class).stream().map(n -> new String(GameHarness.<char[]>field(n, "strNums"))).collect(Collectors.joining(" "));
	}

	private static List<String> texts() {
		return find(Label.class).stream().map(l -> l.getText().toString()).collect(Collectors.toList());
	}

	private static String title(TextButton b) {
		return GameHarness.<Label>field(b, "title").getText().toString();
	}

	private static TextureRegion region(Object actor) {
		// Actors that are not Images give null, so they never match a region.
		return actor instanceof Image ? ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() : null;
	}

	private static boolean shown(TextureRegion r) {
		return find(Image.class).stream().anyMatch(i -> region(i) == r);
	}
}
