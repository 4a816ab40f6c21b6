package me.ht.local.hot.desktop;

import com.badlogic.gdx.Gdx;

import hypertext.framework.util.INative;
import hypertext.framework.util.Local;

import java.util.Locale;

/**
 * Stand-in for the phone's platform side: share and rate print what they would send or open, the
 * ads are only printed (no ad service here), exit ends the program, and the language comes from
 * the JVM's default locale.
 */
public class DesktopNative implements INative {

	@Override
	public boolean showAd() {
		System.out.println("[ad] a video ad is shown here");
		return true;
	}

	@Override
	public void showPopAd() {
		System.out.println("[ad] a pop-up ad is shown here");
	}

	@Override
	public void exitGame() {
		Gdx.app.exit();
	}

	@Override
	public void share(String message) {
		System.out.println("[share] " + message);
	}

	@Override
	public void rate() {
		System.out.println("[rate] the store page of me.ht.local.hot opens here");
	}

	@Override
	public Local getI18N() {
		return Local.of(Locale.getDefault());
	}
}
