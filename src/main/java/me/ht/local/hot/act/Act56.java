/*
 * Sets up a level with a cube image that can be dragged sideways. Pressing inside a strip of the
 * cube (local x 6 to 51, y 6 to 190) marks the grab as valid. While the grab is valid, each drag
 * step pins the cube's Y to its start, and a release past X 80 shows success. A press outside that
 * strip sends the cube back to its start on release and shows failure.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act56 extends ScreenPlaySingle {

	Image cube;
	private boolean isIn = false;
	
	public Act56(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a56-arrow"), 326, game.designHeight-461);
		cube = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a56-xz"), 25, game.designHeight-529);
		
		// cube drag
		cube.addListener(new DragDropListener(new IDragInTarget() {

			@Override
			public void handleNotIn(Actor source) {
				if (isIn) {
					// A valid grab released at X 80 or less gets no response: the cube stays where
					// it was left, and the next press decides the grab again.
					if (source.getX() > 80) {
						showSucess(108, game.designHeight - 550);
					}
				} else {
					cube.addAction(Actions.moveTo(25, game.designHeight-529, 0.15f, Interpolation.circle));
					showFail(138, game.designHeight - 500);
				}

			}

			@Override
			public void handleIn(Actor source) {

			}

			@Override
			public void handleIn(Actor source, Actor target) {

			}
		}) {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameSounds.playClick();
				if (x >= 6 && y >= 6 && x <= 51 && y <= 190) {
					isIn = true;
				}else{
					isIn = false;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				if(isIn){
					event.getTarget().setY(game.designHeight-529);
				}
			}
		}.setSource(cube).setTarget(-1500, -1500, 1,1));
	}

}
