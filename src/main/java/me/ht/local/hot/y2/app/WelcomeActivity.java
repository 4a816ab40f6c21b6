package me.ht.local.hot.y2.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import me.ht.local.hot.y2.view.CountDownView;

/**
 * The welcome page: shows the countdown badge, which then starts the game activity.
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		setContentView(layout);
		CountDownView.add2Layout(this, layout);
	}
}
