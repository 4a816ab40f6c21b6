/*
 * Checks WelcomeActivity's countdown badge. After setup the badge reads "3s", after 2900 ms it
 * reads "1s" with the activity still open, and 100 ms later the game activity has started and the
 * welcome screen is finishing. A click on the badge hands on at once, and idling a further 4 s
 * starts nothing more.
 */
package me.ht.local.hot.y2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void countdownHandsOnToTheGameAtZero() {
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals("3s", badge(activity).getText().toString());
		// 2.9 s is just short of the three seconds; the next 100 ms reaches zero.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals("1s", badge(activity).getText().toString());
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertGameStarted(activity);
	}

	@Test
	public void tapHandsOnToTheGameAtOnce() {
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		badge(activity).performClick();
		assertGameStarted(activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		// After the click, the countdown reaching zero must not start the game a second time.
		assertNull("started once", shadowOf(activity).getNextStartedActivity());
	}

	private static TextView badge(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The badge is the first child of the first view set as the content.
		return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** PSTART in the manifest names the game activity. */
	private static void assertGameStarted(Activity activity) {
		assertEquals("me.ht.local.hot.y2.app.GameActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
