/*
 * Converts between pixels and metres, with scale given in pixels per metre; for example, 64 px at
 * scale 32 is 2 m.
 */
package hypertext.framework.util;

import com.badlogic.gdx.math.Vector2;

public class Transform {
	public static Vector2 px2meter(float x_px, float y_px, float scale) {
		Vector2 vector2 = new Vector2();
		vector2.x = x_px / scale;
		vector2.y = y_px / scale;
		return vector2;
	}

	public static Vector2 meter2px(float x_m, float y_m, float scale) {
		Vector2 vector2 = new Vector2();
		vector2.x = x_m * scale;
		vector2.y = y_m * scale;
		return vector2;
	}
}
