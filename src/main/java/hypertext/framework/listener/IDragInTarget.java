/*
 * Callbacks DragDropListener fires on release: hit, with or without target actor, or miss.
 */
package hypertext.framework.listener;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface IDragInTarget {
	public void handleIn(Actor source);
	public void handleIn(Actor source, Actor target);
	public void handleNotIn(Actor source);
}
