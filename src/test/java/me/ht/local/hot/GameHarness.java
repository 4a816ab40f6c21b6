package me.ht.local.hot;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import hypertext.framework.data.UserProfile;
import hypertext.framework.util.INative;
import hypertext.framework.util.Local;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.ht.local.hot.act.ActControler;
import me.ht.local.hot.actor.DialogPass;
import me.ht.local.hot.screen.ScreenHome;
import me.ht.local.hot.screen.ScreenLoading;

/**
 * Runs the real game headless on the test thread: one HotGame for the whole test run (ActControler
 * keeps the first game it is given), GL and graphics mocked, an input that keeps its processor and
 * answers a settable accelerometer, and a platform that records what it was asked.
 */
public final class GameHarness {

	public static final float DELTA = 1 / 30f;

	/** The platform the game is given: records shares and rates, answers showAd as set. */
	public static class Platform implements INative {
		public Local local = Local.en;
		public boolean adAnswer = true;
		public final List<String> shared = new ArrayList<>();
		public int rated, exited;

		public boolean showAd() { return adAnswer; }
		public void showPopAd() { }
		public void exitGame() { exited++; }
		public void share(String message) { shared.add(message); }
		public void rate() { rated++; }
		public Local getI18N() { return local; }
	}

	/** Keeps the input processor and answers the accelerometer from its fields. */
	public static class TestInput extends MockInput {
		public InputProcessor processor;
		public float x, y, z = 9.8f;

		public void setInputProcessor(InputProcessor p) { processor = p; }
		public InputProcessor getInputProcessor() { return processor; }
		public float getAccelerometerX() { return x; }
		public float getAccelerometerY() { return y; }
		public float getAccelerometerZ() { return z; }
		/** Touches held now, for levels that poll Gdx.input (pointers 0..7). */
		public final boolean[] touched = new boolean[8];
		public final int[] tx = new int[8], ty = new int[8];

		public boolean isTouched(int p) { return touched[p]; }
		public int getX(int p) { return tx[p]; }
		public int getY(int p) { return ty[p]; }
		void touch(int p, Vector2 at, boolean down) { touched[p] = down; tx[p] = (int) at.x; ty[p] = (int) at.y; }
	}

	public static HotGame game;
	public static Platform platform;
	public static TestInput input;
	private static Local loaded;
	private static final Random random = new Random(1);

	private GameHarness() {
	}

	/** Starts the game once, then for each call resets the profile and loads the given language. */
	public static HotGame start(Local local) {
		if (game == null) {
			new HeadlessApplication(new ApplicationAdapter() {});
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
			doAnswer(i -> {
				int pname = i.getArgument(1);
				((IntBuffer) i.getArgument(2)).put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}).when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
			Gdx.gl = gl;
			Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(480);
			when(graphics.getHeight()).thenReturn(800);
			when(graphics.getBackBufferWidth()).thenReturn(480);
			when(graphics.getBackBufferHeight()).thenReturn(800);
			when(graphics.getDeltaTime()).thenReturn(DELTA);
			Gdx.graphics = graphics;
			input = new TestInput();
			Gdx.input = input;
			platform = new Platform();
			game = new HotGame(platform);
			game.create();
			game.resize(480, 800);
		}
		resetProfile();
		platform.shared.clear();
		platform.rated = 0;
		platform.adAnswer = true;
		tilt(0, 0, 9.8f);
		if (local != loaded) {
			platform.local = local;
			loaded = local;
			load();
		} else {
			game.setScreen(new ScreenHome(game));
		}
		return game;
	}

	/** Runs the loading screen until it hands on (the assets load on another thread). */
	public static void load() {
		game.setScreen(new ScreenLoading(game));
		long end = System.currentTimeMillis() + 30000;
		while (game.getScreen() instanceof ScreenLoading && System.currentTimeMillis() < end) {
			game.render();
		}
	}

	/** Forgets progress, keys and settings: a new user. */
	public static void resetProfile() {
		try {
			Field f = UserProfile.class.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		Gdx.app.getPreferences("JIONG2_Setting_Data").clear();
		Gdx.app.getPreferences("JIONG2_Setting_Data").flush();
		Gdx.files.external("com/hypertext/jiong2.bin").delete();
	}

	/** Opens a level the way the level screen does. */
	public static Screen openLevel(int level) {
		ActControler.instance(game).redirect(level);
		wait(0.3f);
		return game.getScreen();
	}

	public static void wait(float seconds) {
		for (float t = 0; t < seconds; t += DELTA) {
			game.render();
		}
	}

	public static Stage stage() {
		return field(game.getScreen(), "stage");
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}

	private static Vector2 screen(float x, float y) {
		return stage().stageToScreenCoordinates(new Vector2(x, y));
	}

	public static void down(int pointer, float x, float y) {
		Vector2 p = screen(x, y);
		input.touch(pointer, p, true);
		input.processor.touchDown((int) p.x, (int) p.y, pointer, 0);
		game.render();
	}

	public static void move(int pointer, float x, float y) {
		Vector2 p = screen(x, y);
		input.touch(pointer, p, true);
		input.processor.touchDragged((int) p.x, (int) p.y, pointer);
		game.render();
	}

	public static void up(int pointer, float x, float y) {
		Vector2 p = screen(x, y);
		input.touch(pointer, p, false);
		input.processor.touchUp((int) p.x, (int) p.y, pointer, 0);
		game.render();
	}

	public static void tap(float x, float y) {
		down(0, x, y);
		up(0, x, y);
		wait(0.1f);
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		down(0, x1, y1);
		for (int i = 1; i <= 10; i++) {
			move(0, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		up(0, x2, y2);
		wait(0.1f);
	}

	public static void tilt(float x, float y, float z) {
		input.x = x;
		input.y = y;
		input.z = z;
	}

	/** Shakes the phone for the given time, then lays it flat again. */
	public static void shake(float seconds) {
		for (float t = 0; t < seconds; t += DELTA) {
			tilt(random.nextFloat() * 30 - 15, random.nextFloat() * 30 - 15, random.nextFloat() * 30 - 15);
			game.render();
		}
		tilt(0, 0, 9.8f);
	}

	/**
	 * Plays a script of steps separated by ';': "tap X Y", "drag X1 Y1 -> X2 Y2", "down P X Y",
	 * "move P X Y", "up P X Y", "wait S", "tilt X Y Z" and "shake S".
	 */
	public static void play(String script) {
		for (String step : script.split(";")) {
			String[] w = step.trim().replace("->", " ").trim().split("\\s+");
			switch (w[0]) {
				case "tap": tap(f(w[1]), f(w[2])); break;
				case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
				case "down": down(Integer.parseInt(w[1]), f(w[2]), f(w[3])); break;
				case "move": move(Integer.parseInt(w[1]), f(w[2]), f(w[3])); break;
				case "up": up(Integer.parseInt(w[1]), f(w[2]), f(w[3])); break;
				case "wait": wait(f(w[1])); break;
				case "tilt": tilt(f(w[1]), f(w[2]), f(w[3])); break;
				case "shake": shake(f(w[1])); break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/** The actors of this type anywhere on the current screen's stage. */
	public static <T extends Actor> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(stage().getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
		for (Actor a : group.getChildren()) {
			if (type.isInstance(a)) {
				found.add(type.cast(a));
			}
			if (a instanceof Group) {
				collect((Group) a, type, found);
			}
		}
	}

	/** Whether the failure mark is on the stage now. */
	public static boolean failShown() {
		for (Image img : find(Image.class)) {
			if (img.getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) img.getDrawable()).getRegion() == game.commonTexture.getError()) {
				return true;
			}
		}
		return false;
	}

	/** Whether the pass dialog is open. */
	public static boolean passShown() {
		return !find(DialogPass.class).isEmpty();
	}
}
