/*
 * Checks StartActivity's first-start unpacking under Robolectric. setUp makes a fresh root folder,
 * points external storage at root/sdcard and writes root/archives.apk holding the assets data.cfbe
 * and obb.cfbe. Bundled adds that apk to its assets and moves /data/ paths under root, so the
 * tests can read what was unpacked. The "state" flag in the "ccdata" preferences marks a finished
 * unpack: a good archive sets it, a broken one or missing archives leave it false, and a set flag
 * skips unpacking. Every path ends with WelcomeActivity started and the start screen finishing.
 */
package me.ht.local.hot.y2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/**
	 * Static because Robolectric creates Bundled itself and it must still find the folder; setUp
	 * gives each test a new one.
	 */
	static File root;

	/** StartActivity with test archives bundled, and its fixed /data/data folder moved under root. */
	public static class Bundled extends StartActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The asset path is added before super.onCreate, so the archives are already there if
			// StartActivity reads them while it starts.
			getAssets().addAssetPath(new File(root, "archives.apk").getPath());
			super.onCreate(savedInstanceState);
		}

		@Override
		public String getPath(String path) {
			String p = super.getPath(path);
			// A path such as /data/data/me.ht.local.hot becomes root/data/data/me.ht.local.hot,
			// where the tests look; any other path is returned unchanged.
			return p.startsWith("/data/") ? root + p : p;
		}
	}

	@Before
	public void setUp() throws IOException {
		// The surefire argLine puts user.home in the build folder, so the test's files stay there.
		Path home = Files.createDirectories(Paths.get(System.getProperty("user.home")));
		root = Files.createTempDirectory(home, "start").toFile().getAbsoluteFile();
		ShadowEnvironment.setExternalStorageDirectory(new File(root, "sdcard").toPath());
		// The default data archive has kept.txt and d/new.txt, both "new"; a test can call bundle
		// again to replace archives.apk.
		bundle(zip("kept.txt", "new", "d/new.txt", "new"));
	}

	/** Bundles the given data archive and a good obb archive. */
	private static void bundle(byte[] data) throws IOException {
		try (ZipOutputStream apk = new ZipOutputStream(new FileOutputStream(new File(root, "archives.apk")))) {
			apk.putNextEntry(new ZipEntry("assets/data.cfbe"));
			apk.write(data);
			apk.putNextEntry(new ZipEntry("assets/obb.cfbe"));
			apk.write(zip("obb.txt", "obb"));
		}
	}

	@Test
	public void withoutArchivesOpensWelcomeAtOnce() {
		// Plain StartActivity has no bundled archives, so it hands on at once and the flag stays
		// false.
		Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertWelcomeOpened(activity);
		assertFalse(prefs().getBoolean("state", false));
	}

	@Test
	public void firstStartUnzipsKeepingFilesThenOpensWelcome() throws Exception {
		File data = new File(root, "data/data/me.ht.local.hot");
		data.mkdirs();
		// kept.txt already holds "old" while the archive carries "new", and the test expects "old"
		// to remain after unpacking.
		Files.writeString(new File(data, "kept.txt").toPath(), "old");
		Activity activity = unzipping();
		assertEquals("new", Files.readString(new File(data, "d/new.txt").toPath()));
		assertEquals("old", Files.readString(new File(data, "kept.txt").toPath()));
		assertEquals("obb", Files.readString(new File(root, "sdcard/obb.txt").toPath()));
		assertTrue(prefs().getBoolean("state", false));
		assertWelcomeOpened(activity);
	}

	@Test
	public void brokenArchiveLeavesNoPartFileAndNoFlag() throws Exception {
		// Cut inside the entry's compressed bytes, after its 39-byte local header.
		bundle(Arrays.copyOf(zip("d/new.txt", "new"), 41));
		Activity activity = unzipping();
		assertFalse(new File(root, "data/data/me.ht.local.hot/d/new.txt").exists());
		assertFalse(prefs().getBoolean("state", false));
		assertWelcomeOpened(activity);
	}

	/** Starts the bundled StartActivity and waits for its unzipping thread to hand on. */
	private static Activity unzipping() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Bundled.class).setup().get();
		// Polls at most 100 times, 50 ms apart (about 5 s), and idles the main looper each time so
		// work posted from the unpacking thread runs; the loop stops as soon as the activity is
		// finishing.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void laterStartSkipsUnzipping() {
		// commit writes synchronously, so the flag is stored before the activity starts.
		prefs().edit().putBoolean("state", true).commit();
		Activity activity = Robolectric.buildActivity(Bundled.class).setup().get();
		assertWelcomeOpened(activity);
		// Neither the data folder nor sdcard/obb.txt exists, which shows that nothing was
		// unpacked.
		assertFalse(new File(root, "data").exists());
		assertFalse(new File(root, "sdcard/obb.txt").exists());
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ccdata", Context.MODE_PRIVATE);
	}

	private static void assertWelcomeOpened(Activity activity) {
		// getNextStartedActivity returns the started intent; if nothing was started, getComponent
		// throws instead of failing the assertion.
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/** A zip of the given name/text pairs. */
	private static byte[] zip(String... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// Arguments are read as name and text pairs; an odd count throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < entries.length; i += 2) {
				zip.putNextEntry(new ZipEntry(entries[i]));
				zip.write(entries[i + 1].getBytes("UTF-8"));
			}
		}
		// Read only after the try block closes the stream, since closing writes the zip's central
		// directory.
		return bytes.toByteArray();
	}
}
