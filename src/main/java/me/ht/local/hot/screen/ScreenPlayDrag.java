/*
 * Adds drag tracking to the single-title level screen. An input processor ahead of the stage turns
 * each in-viewport drag into stage coordinates and adds the distance moved to every verification
 * area that contains the new point. Once per second, render clears an area's total if it did not
 * grow since the previous check, so only sustained dragging builds up a length. The area list is
 * empty after show and must be filled afterwards for any counting to happen.
 */
package me.ht.local.hot.screen;

import java.util.Iterator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.util.Log;

import me.ht.local.hot.HotGame;

public class ScreenPlayDrag extends ScreenPlaySingle {

	public enum AreaType {
		Circle, Rectangle
	}

	/**
	 * A region whose dragLength grows while drag points fall inside it.
	 */
	protected class Area {
		public AreaType type;
		public int ox;
		public int oy;
		public int width;
		public int height;
		public float dragLength = 0;// 一秒内没有增加时清0
		public Actor relateActor = null;
		/**
		 * Value of dragLength at the previous one-second check in render.
		 */
		public float lastLength = 0;

		public Area() {
		}

		public Area(AreaType t, int x, int y, int w, int h) {
			type = t;// 只有圆形和矩形两种
			// 矩形为左下角坐标，圆形为圆心坐标（width 为半径）
			ox = x;
			oy = y;
			width = w;
			height = h;
		}
	}

	public ScreenPlayDrag(HotGame game, int _level) {
		super(game, _level);
	}

	/**
	 * Last drag point in stage coordinates. screenPoint is reused for each conversion, so no new
	 * vector is made per event.
	 */
	Vector2 touchStage;
	protected Array<Area> veriAreas;
	float last_x = 0;
	float last_y = 0;
	Vector2 screenPoint = new Vector2();

	float dragTimer = 0;

	@Override
	public void show() {
		super.show();

		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(new InputAdapter() {

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// A new touch is measured from its own first point, not from where the last one ended.
				Vector2 down = stage.screenToStageCoordinates(screenPoint.set(screenX, screenY));
				last_x = down.x;
				last_y = down.y;
				// InputAdapter returns false, so the multiplexer still passes the touch on to the
				// stage and its buttons.
				return super.touchDown(screenX, screenY, pointer, button);
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				// Screen x is tested directly, while screen y is flipped first because touch input
				// counts from the top and the viewport's screen origin is at the bottom. Points
				// outside the viewport are ignored and do not move the last point.
				if (screenX >= stage.getViewport().getScreenX() && screenX < stage.getViewport().getScreenX() + stage.getViewport().getScreenWidth()) {
					if (Gdx.graphics.getHeight() - screenY >= stage.getViewport().getScreenY() && Gdx.graphics.getHeight() - screenY < stage.getViewport().getScreenY() + stage.getViewport().getScreenHeight()) {
						touchStage = stage.screenToStageCoordinates(screenPoint.set(screenX, screenY));
						Log.i("ScreenPlayDrag", "stageX" + touchStage.x + "    stageY:" + touchStage.y);

						// (0, 0) means no previous point: this event then only sets it. A drag
						// exactly at the stage origin sets it again.
						if (last_x == 0 && last_y == 0) {
							last_x = touchStage.x;
							last_y = touchStage.y;
							return super.touchDragged(screenX, screenY, pointer);
						}

						Iterator<Area> it = veriAreas.iterator();
						while (it.hasNext()) {
							Area area = it.next();
							if (area.type == AreaType.Circle) {
								// Only points strictly inside the circle count: with centre (100,
								// 100) and radius 50, a point at (130, 140) is exactly 50 away and
								// does not count.
								if (((touchStage.x - area.ox) * (touchStage.x - area.ox) + (touchStage.y - area.oy) * (touchStage.y - area.oy)) < area.width * area.width) {
									// The straight distance from the previous point is added even
									// if that point was outside the area; for example, moving from
									// (130, 100) to (130, 120) adds 20.
									area.dragLength += Math.sqrt((touchStage.x - last_x) * (touchStage.x - last_x) + (touchStage.y - last_y) * (touchStage.y - last_y));
								}
							} else if (area.type == AreaType.Rectangle) {
								// Edges are excluded here as well.
								if (touchStage.x > area.ox && touchStage.x < area.ox + area.width && touchStage.y > area.oy && touchStage.y < area.oy + area.height) {
									area.dragLength += Math.sqrt((touchStage.x - last_x) * (touchStage.x - last_x) + (touchStage.y - last_y) * (touchStage.y - last_y));
								}
							}
						}
						last_x = touchStage.x;
						last_y = touchStage.y;
					}
				}
				return super.touchDragged(screenX, screenY, pointer);
			}
		});
		// The stage is added after the drag tracker, so the tracker sees each event first.
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		veriAreas = new Array<Area>();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// For example, an area at 80 when a check runs stores lastLength 80. If no drag adds to it
		// before the next check, both fields drop to 0.
		dragTimer += delta;
		if (dragTimer >= 1) {
			dragTimer = 0;

			Iterator<Area> it = veriAreas.iterator();
			while (it.hasNext()) {
				Area area = it.next();
				if (area.dragLength == area.lastLength) {
					area.dragLength = 0;
					area.lastLength = 0;
				} else {
					area.lastLength = area.dragLength;
				}
			}
		}
	}

}
