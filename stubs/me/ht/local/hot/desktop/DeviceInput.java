package me.ht.local.hot.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntMap;

/**
 * Stand-in for the phone's sensors and touch screen, driven by keys. Accelerometer: Left/Right
 * tilt X and Up/Down tilt Y gradually while held (the tilt stays when let go), Z follows as the
 * rest of gravity; F turns the phone face down and back, Space lays it flat again, S shakes it
 * while held. More fingers: T puts a finger down where the mouse is and keeps it there (pointers
 * 1 to 3, the mouse stays pointer 0), R lifts them all.
 */
public class DeviceInput extends DefaultLwjgl3Input {

	private static final float G = 9.8f;
	private static final float TILT_SPEED = 4f;
	private static final float SHAKE = 15f;

	private float x, y;
	private boolean faceDown;
	private float shakeX, shakeY, shakeZ;

	private final IntMap<GridPoint2> fingers = new IntMap<GridPoint2>();

	public DeviceInput(Lwjgl3Window window) {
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
		if (isKeyJustPressed(Input.Keys.T) && fingers.size < 3 && getInputProcessor() != null) {
			int pointer = fingers.size + 1;
			fingers.put(pointer, new GridPoint2(getX(), getY()));
			getInputProcessor().touchDown(getX(), getY(), pointer, Input.Buttons.LEFT);
		}
		if (isKeyJustPressed(Input.Keys.R)) {
			for (IntMap.Entry<GridPoint2> finger : fingers) {
				if (getInputProcessor() != null) {
					getInputProcessor().touchUp(finger.value.x, finger.value.y, finger.key, Input.Buttons.LEFT);
				}
			}
			fingers.clear();
		}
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
	public boolean isTouched(int pointer) {
		return fingers.containsKey(pointer) || super.isTouched(pointer);
	}

	@Override
	public int getX(int pointer) {
		return fingers.containsKey(pointer) ? fingers.get(pointer).x : super.getX(pointer);
	}

	@Override
	public int getY(int pointer) {
		return fingers.containsKey(pointer) ? fingers.get(pointer).y : super.getY(pointer);
	}

	@Override
	public boolean isPeripheralAvailable(Peripheral peripheral) {
		return peripheral == Peripheral.Accelerometer || peripheral == Peripheral.MultitouchScreen || super.isPeripheralAvailable(peripheral);
	}
}
