/*
 * On touch release, tests whether the dragged source actor's box overlaps a target and reports a
 * hit or miss through the IDragInTarget callback. The target is either a target actor or, when
 * none is set, the fixed rectangle from setTarget(x, y, w, h). The setters return this so they can
 * be chained, and source must be set before the first release. The source box is the actor's
 * position plus the setSourceBox offset, and its size falls back to the actor's own size when the
 * box size is zero.
 */
package hypertext.framework.listener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class DragDropListener extends DragingListener {

	private Actor target = null;
	private Actor source;
	float _x, _y, w, h;
	float _sx = 0, _sy = 0, _sw = 0, _sh = 0;
	/**
	 * Taken off both centre gaps, so a larger value makes a hit easier.
	 */
	private float halfSquare = 0;
	/**
	 * Only ever set to true, so once a release hits, isIntarget stays true for this listener.
	 */
	private boolean isInTarget = false;
	IDragInTarget iEvent;

	public DragDropListener(IDragInTarget event) {
		iEvent = event;
	}

	public DragDropListener setSource(Actor a) {
		source = a;
		return this;
	}

	public DragDropListener setTarget(float x, float y, float w, float h) {
		this._x = x;
		this._y = y;
		this.w = w;
		this.h = h;
		return this;
	}

	public DragDropListener setSourceBox(float x, float y, float w, float h) {
		this._sx = x;
		this._sy = y;
		this._sw = w;
		this._sh = h;
		return this;
	}

	public DragDropListener setTarget(Actor a) {
		this.target = a;
		return this;
	}

	public DragDropListener setTouchSquare(float half) {
		this.halfSquare = half;
		return this;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		// With no target actor, the rectangle stored by setTarget(x, y, w, h) is tested; if that
		// was never called, it is all zeros at the origin.
		if (target == null) {
			// Two boxes overlap when the gap between their centres on each axis is below half
			// their summed sizes. Subtracting halfSquare widens that margin. Example: widths 100
			// and 60 need a gap under 80, or under 90 with halfSquare 10.
			float dx = Math.abs((getSourceX() + (getSourceW() / 2))
					- (_x + (w / 2)))
					- halfSquare;
			float dy = Math.abs((getSourceY() + (getSourceH() / 2))
					- ((_y + (h / 2)))) - halfSquare;
			if (dx < (getSourceW() + w) / 2 && dy < (getSourceH() + h) / 2) {
				this.setIntarget(true);
				iEvent.handleIn(source);
			} else {
				iEvent.handleNotIn(source);
			}
		} else {
			// Same overlap test against the target actor's current bounds, and a hit also passes
			// that actor to handleIn.
			float dx = Math.abs((getSourceX() + (getSourceW() / 2))
					- (target.getX() + (target.getWidth() / 2)))
					- halfSquare;
			float dy = Math.abs((getSourceY() + (getSourceH() / 2))
					- (target.getY() + (target.getHeight() / 2)))
					- halfSquare;
			if (dx < (getSourceW() + target.getWidth()) / 2
					&& dy < (getSourceH() + target.getHeight()) / 2) {
				this.setIntarget(true);
				iEvent.handleIn(source, target);
			} else {
				iEvent.handleNotIn(source);
			}
		}
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		super.dragStop(event, x, y, pointer);
	}

	public boolean isIntarget() {
		return isInTarget;
	}

	private void setIntarget(boolean isIntarget) {
		this.isInTarget = isIntarget;
	}

	private float getSourceX() {
		return source.getX() + this._sx;
	}

	private float getSourceY() {
		return source.getY() + this._sy;
	}

	private float getSourceW() {
		// A zero width means no override; for example, setSourceBox(10, 5, 0, 0) shifts the box by
		// 10 and 5 but keeps the actor's size.
		return _sw == 0 ? source.getWidth() : _sw;
	}

	private float getSourceH() {
		return _sh == 0 ? source.getHeight() : _sh;
	}
}
