/*
 * Detects a shake of the device for the single-title level screen. Every 100 ms, render compares
 * the accelerometer with the previous sample and adds the changes that are large enough to a
 * running sum. Once the sum passes TRIGER_VALUE, isShake becomes true and sampling stops for good.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.Gdx;

import hypertext.framework.util.Log;

import me.ht.local.hot.HotGame;

public class ScreenPlayShake extends ScreenPlaySingle {

	public ScreenPlayShake(HotGame game, int _level) {
		super(game, _level);
	}

	boolean isShake = false;
	float last_x;
	float last_y;
	float last_z;

	/**
	 * In milliseconds, since render adds delta * 1000 to updateElapsed.
	 */
	float UPDATE_INTERVAL = 100;
	float updateElapsed = 0;

	/**
	 * Default threshold, which can be changed through setTRIGER_VALUE.
	 */
	float TRIGER_VALUE = 500;
	float shakeSum = 0;

	public boolean isShake() {
		return isShake;
	}

	protected void setTRIGER_VALUE(float tRIGER_VALUE) {
		TRIGER_VALUE = tRIGER_VALUE;
	}

	@Override
	public void show() {
		super.show();
		last_x = Gdx.input.getAccelerometerX();
		last_y = Gdx.input.getAccelerometerY();
		last_z = Gdx.input.getAccelerometerZ();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		if (isShake == false) {
			updateElapsed += 1000 * delta;
			if (updateElapsed < UPDATE_INTERVAL) {
				return;
			}
			updateElapsed = 0;
			float deltaX = Math.abs(Gdx.input.getAccelerometerX() - last_x);
			// Axis changes under 2.5 count as zero; for example, changes of 3, 1 and 4 add 7 to
			// the sum.
			if (deltaX < 2.5f) {
				deltaX = 0;
			}

			float deltaY = Math.abs(Gdx.input.getAccelerometerY() - last_y);
			if (deltaY < 2.5f) {
				deltaY = 0;
			}

			float deltaZ = Math.abs(Gdx.input.getAccelerometerZ() - last_z);
			if (deltaZ < 2.5f) {
				deltaZ = 0;
			}

			float currentShake = deltaX + deltaY + deltaZ;
			if (currentShake == 0) {
				// 所有轴都没有晃动，则累积值清零
				shakeSum = 0;
			}
			shakeSum += currentShake;
			Log.i("ScreenPlayShake", "shakeSum " + shakeSum);
			if (shakeSum > TRIGER_VALUE) {
				isShake = true;
			}

			// Fresh readings become the next baseline, so each step compares against the previous
			// sample.
			last_x = Gdx.input.getAccelerometerX();
			last_y = Gdx.input.getAccelerometerY();
			last_z = Gdx.input.getAccelerometerZ();
		}
	}
}
