/*
 * Runs a drag puzzle in which the boy must be dragged into a target rectangle, but only after the
 * qunzi image has been rubbed away. render watches the rectangular area over qunzi and hides qunzi
 * once the drag length there passes 400. The boy's drop handler reads qunzi's visibility to decide
 * between snapping back and finishing the level.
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
import me.ht.local.hot.screen.ScreenPlayDrag;

public class Act17 extends ScreenPlayDrag{
	Image boy;
	Image qunzi=null;
	public Act17(HotGame game,int _level){
		super(game,_level);
	}
	@Override
	public void show() { 
		super.show();
		UIBuilder.buildImage(stage, this.game.atlasAct1.findRegion("a17-wc"),  52, this.game.designHeight-578);
		qunzi=UIBuilder.buildImage(stage, this.game.atlasAct1.findRegion("a17-qun"),  363, this.game.designHeight-389);
		boy=UIBuilder.buildImage(stage, this.game.atlasAct1.findRegion("a17-boy"),  4, this.game.designHeight-760);
		boy.addListener(new DragDropListener(new IDragInTarget() {
			@Override 
			public void handleIn(Actor source, Actor target) {
			}
			@Override
			public void handleNotIn(Actor source) {
				// A drop outside the target returns the boy to his starting spot.
				boy.addAction(Actions.moveTo(4, game.designHeight-760,0.2f,Interpolation.circle));
			}
			@Override
			public void handleIn(Actor source) {
				// While qunzi is still showing, even a correct drop sends him back.
				if(qunzi.isVisible()){
					boy.addAction(Actions.moveTo(4, game.designHeight-760,0.2f,Interpolation.circle));
				}else
				{ 
					// On success the boy fades, shrinks to 0.3 and slides toward the target over
					// half a second, then is hidden before the win marker appears.
					boy.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0, 0.5f),Actions.scaleTo(0.3f, 0.3f,0.5f),Actions.moveTo(163, game.designHeight-559,0.5f)),
							Actions.hide(),
							Actions.run(new Runnable() {
								@Override
								public void run() { 
									showSucess(108, game.designHeight-600);
								}
							})
							));
				}
			}
		}){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameSounds.playClick();
				return super.touchDown(event, x, y, pointer, button);
			}
		}.setSource(boy).setSourceBox(40, 70, 38, 199).setTarget(177, game.designHeight-492, 92, 216));
		
		Area a=new Area(AreaType.Rectangle,363, (int)(game.designHeight-389), 58,37);
		a.relateActor=qunzi;
		veriAreas.add(a);
		
	
	}
	boolean pass=false;
	@Override
	public void render(float delta) {
		super.render(delta);
		// pass keeps the fade from being queued again on later frames.
		if(!pass)
		{
			if(veriAreas.get(0).dragLength>400)
			{
				pass=true;
				qunzi.addAction(Actions.sequence(Actions.fadeOut(0.2f),Actions.hide()));
			}
		}
	}
}
