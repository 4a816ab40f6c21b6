package me.ht.local.hot.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import me.ht.local.hot.HotGame;

/**
 * Stand-in for the phone's start: runs the game in a 480x800 desktop window, with the stand-in
 * platform (DesktopNative) and the key-driven sensors and extra fingers (DeviceInput).
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Hot");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new HotGame(new DesktopNative()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DeviceInput(window);
			}
		};
	}
}
