package hypertext.framework.listener;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Moves its actor with the pointer, keeping the point where it was grabbed under the pointer. With
 * setyDis the dragged actor is lifted that far above it.
 */
public class DragingListener extends DragListener {

	private float grabX, grabY;
	private float yDis = 0;
	private final Vector2 point = new Vector2();

	public void setyDis(float yDis) {
		this.yDis = yDis;
	}

	private Vector2 toParent(InputEvent event) {
		Actor actor = event.getListenerActor();
		point.set(event.getStageX(), event.getStageY());
		return actor.hasParent() ? actor.getParent().stageToLocalCoordinates(point) : point;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		Actor actor = event.getListenerActor();
		Vector2 p = toParent(event);
		grabX = actor.getX() - p.x;
		grabY = actor.getY() - p.y;
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		Vector2 p = toParent(event);
		event.getListenerActor().setPosition(p.x + grabX, p.y + grabY + yDis);
	}
}
