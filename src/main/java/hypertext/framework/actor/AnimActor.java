/*
 * Draws a frame animation as a scene2d actor: act advances a private clock by each delta, and draw
 * picks the frame for that time and places it with the actor's position, origin, size, scale and
 * rotation.
 */
package hypertext.framework.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays its frames, each frameDuration seconds long, sized to the first frame.
 */
public class AnimActor extends Actor {

	private Animation<TextureRegion> animation;
	private float stateTime = 0;

	public AnimActor(float frameDuration, TextureRegion... frames) {
		animation = new Animation<TextureRegion>(frameDuration, frames);
		// At least one frame is needed, since frames[0] gives the size.
		setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
	}

	public AnimActor setPlayMode(PlayMode mode) {
		animation.setPlayMode(mode);
		return this;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Only alpha is multiplied by parentAlpha, so fading a parent group fades this actor too.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
