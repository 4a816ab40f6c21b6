package me.ht.local.hot.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.MathUtils;

/**
 * Stand-in for the phone's accelerometer, driven by keys. Left/Right tilt X and Up/Down tilt Y
 * gradually while held (the tilt stays when let go), Z follows as the rest of gravity. F turns
 * the phone face down and back, Space lays it flat again, S shakes it while held.
 */
public class KeyAccelerometerInput extends DefaultLwjgl3Input {

	private static final float G = 9.8f;
	private static final float TILT_SPEED = 4f;
	private static final float SHAKE = 15f;

	private float x, y;
	private boolean faceDown;
	private float shakeX, shakeY, shakeZ;

	public KeyAccelerometerInput(Lwjgl3Window window) {
		super(window);
	}

	@Override
	public void update() {
		super.update();
		float step = TILT_SPEED * Gdx.graphics.getDeltaTime();
		if (isKeyPressed(Input.Keys.LEFT)) x -= step;
		if (isKeyPressed(Input.Keys.RIGHT)) x += step;
		if (isKeyPressed(Input.Keys.DOWN)) y -= step;
		if (isKeyPressed(Input.Keys.UP)) y += step;
		if (isKeyJustPressed(Input.Keys.F)) faceDown = !faceDown;
		if (isKeyJustPressed(Input.Keys.SPACE)) {
			x = 0;
			y = 0;
			faceDown = false;
		}
		x = MathUtils.clamp(x, -G, G);
		y = MathUtils.clamp(y, -G, G);
		boolean shaking = isKeyPressed(Input.Keys.S);
		shakeX = shaking ? MathUtils.random(-SHAKE, SHAKE) : 0;
		shakeY = shaking ? MathUtils.random(-SHAKE, SHAKE) : 0;
		shakeZ = shaking ? MathUtils.random(-SHAKE, SHAKE) : 0;
	}

	@Override
	public float getAccelerometerX() {
		return x + shakeX;
	}

	@Override
	public float getAccelerometerY() {
		return y + shakeY;
	}

	@Override
	public float getAccelerometerZ() {
		float z = (float) Math.sqrt(Math.max(0, G * G - x * x - y * y));
		return (faceDown ? -z : z) + shakeZ;
	}

	@Override
	public boolean isPeripheralAvailable(Peripheral peripheral) {
		return peripheral == Peripheral.Accelerometer || super.isPeripheralAvailable(peripheral);
	}
}
