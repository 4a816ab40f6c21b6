/*
 * Runs a level where a stone can only be dragged while at least three touches hold it. The stone's
 * touch listener records each pointer that presses it into pointers, and render drops pointers
 * whose touch has ended, so pointers tracks the touches currently held. The drag handler moves the
 * stone and starts a looping shake. render stops the shake when no touch is left and snaps the
 * stone back to its start when fewer than three remain. Tapping the picture added before the
 * stone, which the stone therefore draws over, succeeds.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act48 extends ScreenPlaySingle {

	public Act48(HotGame game, int _level) {
		super(game, _level);
	}
	
	/**
	 * Keeps pointers in step with the touches actually held down. It releases control of the stone
	 * and its shake when every touch ends, and drops the stone back when fewer than three remain.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);
		// Iterates over a copy because removing from pointers while looping over it would disturb
		// the loop; identity comparison works since boxed values from -128 to 127 are shared
		// instances.
		for(Integer i : new Array<Integer>(pointers)){
			if(!Gdx.input.isTouched(i)){
				pointers.removeValue(i, true);
			}
		}
		if(pointers.size==0){
			dragPointer = -1;
			if(isShake){
				isShake = false;
				stone.removeAction(shakeAction);
			}
		}
		if(pointers.size<3){
			if(!isStoneDown){
				isStoneDown = true;
				// isStoneDown also starts false, so the first frame runs this move once even
				// though the stone is already at its start position.
				stone.addAction(Actions.moveTo(20, game.designHeight-670, 0.1f, Interpolation.pow2In));
			}
		}
	}
	/**
	 * The shake currently on the stone, kept so render can remove that exact action; a new one
	 * replaces it each time a shake begins.
	 */
	Action shakeAction;
	
	@Override
	public void show() {
		super.show();
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a1-shit"), 190, game.designHeight-645)
		.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showSucess(108, game.designHeight-650);
			}
		});
		
		shakeAction = Actions.forever(Actions.sequence(
				Actions.rotateTo(0),
				Actions.rotateBy(5, 0.05f),
				Actions.rotateBy(-10, 0.09f),
				Actions.rotateBy(5, 0.06f),
				Actions.delay(0.1f)
				));
		
		stone = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a48-st"), 20, game.designHeight-670);
		stone.addListener(new DragListener(){
			// Where inside the stone each pointer first pressed, in the stone's own coordinates;
			// subtracting it from the stage position keeps that grab point under the touch while
			// dragging.
			private HashMap<Integer, Vector2> grabPoints = new HashMap<Integer, Vector2>();
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				grabPoints.put(pointer, new Vector2(x, y));
				GameSounds.playClick();
				if(!pointers.contains(pointer, true)){
					pointers.add(pointer);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				
				// The stone moves only while at least three pointers are down. Only the first
				// pointer to drag (dragPointer) moves it, so other fingers can't pull it apart.
				if(pointers.size >= 3){
					if(dragPointer==-1)dragPointer=pointer;
					if(pointer==dragPointer){
						isStoneDown = false;
						event.getTarget().setPosition(event.getStageX()-grabPoints.get(pointer).x, event.getStageY()-grabPoints.get(pointer).y);
					}
				}
				
				// The shake starts on any drag, even with fewer than three pointers; isShake stops
				// a second copy being added while one runs.
				if(!isShake){
					isShake = true;
					shakeAction = Actions.forever(Actions.sequence(
							Actions.rotateTo(0),
							Actions.rotateBy(5, 0.05f),
							Actions.rotateBy(-10, 0.09f),
							Actions.rotateBy(5, 0.06f),
							Actions.delay(0.1f)
							));
					stone.addAction(shakeAction);
				}
			}
		});
	}
	
	Image stone;
	boolean isShake = false;
	/**
	 * Pointers currently pressed on the stone, without duplicates; filled in touchDown and pruned
	 * in render.
	 */
	Array<Integer> pointers = new Array<Integer>();
	boolean stoneHasShake = false;
	/**
	 * The pointer allowed to move the stone, or -1 when none is chosen; reset only once every
	 * touch has ended.
	 */
	int dragPointer = -1;
	boolean isStoneDown = false;
}
