/*
 * A drag puzzle: the image at the bottom can be dragged but always slides back to its start. The
 * base class records drag length over a rectangle registered with the smoke image as its related
 * actor. Once that recorded length passes 1000, the smoke fades out and success follows.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayDrag;

public class Act38 extends ScreenPlayDrag{

	Image smoke;
	boolean pass=false;
	public Act38(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		
		// Taps on these images only play the click sound; the puzzle reacts to dragging alone.
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a38-siga"), 
				50, game.designHeight-364).addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						GameSounds.playClick();
					}
		});
		smoke=UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a38-smk"),
				122, game.designHeight-364);
		smoke.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
		});	
		
		Image quan=UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a38-fb"), 
				192, game.designHeight-652);
		quan.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
		});		
		// Whether or not it is dropped in the target, the image slides back to 192,
		// designHeight-652 over 0.2 s, so it never stays where it was released. The drop target is
		// a 1x1 box at -500,-500, off the stage.
		quan.addListener(new DragDropListener(new IDragInTarget(){
			@Override
			public void handleNotIn(Actor source) {
				source.addAction(Actions.moveTo(192, game.designHeight-652,0.2f,Interpolation.circle));
			}
			@Override
			public void handleIn(Actor source, Actor target) {
			}
			@Override
			public void handleIn(Actor source) {
				source.addAction(Actions.moveTo(192, game.designHeight-652,0.2f,Interpolation.circle));
			}
		}){}.setTarget(-500,-500, 1, 1).setSource(quan));
		
		// render() watches veriAreas.get(0), so this area must stay at index 0 of the list.
		Area a=new Area(AreaType.Rectangle,163,(int)(game.designHeight-364),46,120);
		a.relateActor=smoke;
		
		veriAreas.add(a);
		
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		
		// pass makes the fade and success run only once; success appears 1.1 s after the threshold
		// is crossed (a 0.6 s fade plus a 0.5 s wait).
		if(veriAreas.get(0).dragLength>1000&&!pass){
			pass=true;
			smoke.addAction(Actions.sequence(Actions.alpha(0,0.6f),Actions.delay(0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					showSucess(108, game.designHeight-500);
				}
			})));
		}
	}
	
}
