/*
 * Builds a level with a wrapped hint label and a door image whose click only plays a sound. A
 * draggable label can change only its vertical position. Releasing it high enough above its start
 * wins. Options 0 to 2 give the dragged label's text and position, and options 3 to 5 give the
 * hint's, with y measured down from the top.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act29 extends ScreenPlaySingle {
	
	Label  lblDt;
	
	public Act29(HotGame game,int _level) {
		super(game,_level);
	}

	@Override
	public void show() {
		super.show();

		Label  lblT = new Label(info.getOptions()[3], super.getLblTitle().getStyle());

		lblT.setWrap(true);
		lblT.setPosition(Float.parseFloat(info.getOptions()[4]),game.designHeight-Float.parseFloat(info.getOptions()[5]));
		stage.addActor(lblT);
		
		Image img = UIBuilder.buildImage(super.stage,super.getGame().atlasAct1.findRegion("a29-door"), 0, game.designHeight-(796-34));
		img.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
			
		});
		// Kept final so both listener methods can use the starting position as an anchor.
		final float lblX = Float.parseFloat(info.getOptions()[1]);
		final float lblY = game.designHeight-Float.parseFloat(info.getOptions()[2]);
		
		lblDt = new Label(info.getOptions()[0], super.getLblTitle().getStyle());
			
		lblDt.setWrap(false);
		lblDt.setPosition(lblX,lblY);
		stage.addActor(lblDt);
		
		
		lblDt.addListener(new DragingListener(){

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				// Resets x after the superclass's drag handling, so any horizontal movement is
				// undone and only y can change.
				event.getTarget().setX(lblX);
				
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The label must rise more than two thirds of its height above its start; with a
				// height of 30 it needs y greater than lblY plus 20.
				if(event.getTarget().getY() > (lblY + lblDt.getHeight()*2/3)){
					showSucess(72+36, game.designHeight-400);
				}
			}
			
		});
		
	}
	
	
	
}
