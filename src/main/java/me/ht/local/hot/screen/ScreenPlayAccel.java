package me.ht.local.hot.screen;

import com.badlogic.gdx.Gdx;

import me.ht.local.hot.HotGame;

/**
 * A level that reads the accelerometer: accelX, accelY and accelZ are read again at the start of
 * every render, before the level looks at them.
 */
public class ScreenPlayAccel extends ScreenPlaySingle {

	protected float accelX;
	protected float accelY;
	protected float accelZ;

	public ScreenPlayAccel(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void render(float delta) {
		accelX = Gdx.input.getAccelerometerX();
		accelY = Gdx.input.getAccelerometerY();
		accelZ = Gdx.input.getAccelerometerZ();
		super.render(delta);
	}
}
