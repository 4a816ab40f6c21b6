package hypertext.framework.listener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click listener that shows the press: its actor shrinks to the given scale around its centre
 * while pressed.
 */
public class ImageButtonListener extends ClickListener {

	private float scale;

	public ImageButtonListener() {
		this(0.9f);
	}

	public ImageButtonListener(float scale) {
		this.scale = scale;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		boolean down = super.touchDown(event, x, y, pointer, button);
		if (down) {
			Actor actor = event.getListenerActor();
			actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
			actor.setScale(scale);
		}
		return down;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		event.getListenerActor().setScale(1);
		super.touchUp(event, x, y, pointer, button);
	}
}
