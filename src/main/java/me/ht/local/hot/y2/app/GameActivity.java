package me.ht.local.hot.y2.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.Locale;

import hypertext.framework.util.INative;
import hypertext.framework.util.Local;
import me.ht.local.hot.HotGame;

/**
 * The game activity (PSTART): runs HotGame and gives it the phone's share, rate, exit and
 * language.
 */
public class GameActivity extends AndroidApplication implements INative {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new HotGame(this), new AndroidApplicationConfiguration());
	}

	/** Stands in for an ad service (there is none here): the ad counts as shown. */
	@Override
	public boolean showAd() {
		Log.i("GameActivity", "a video ad is shown here");
		return true;
	}

	/** Stands in for an ad service (there is none here). */
	@Override
	public void showPopAd() {
		Log.i("GameActivity", "a pop-up ad is shown here");
	}

	@Override
	public void exitGame() {
		finish();
	}

	@Override
	public void share(String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		startActivity(Intent.createChooser(intent, null));
	}

	@Override
	public void rate() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public Local getI18N() {
		return Local.of(Locale.getDefault());
	}
}
