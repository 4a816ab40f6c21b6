/*
 * Shows six text buttons in two columns, x 20 and 250, and three rows; every button shares the
 * same up and down regions and font colour. The button built inline reports success at a fixed
 * spot. The five built by buildButton report failure where touched.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act28 extends ScreenPlaySingle {
	TextureRegion trUp;
	TextureRegion trDown;
	Color fontColor;
	
	public Act28(HotGame game,int _level) {
		super(game,_level);
	}

	@Override
	public void show() {
		super.show();
		// Must be set before buildButton runs, which reuses these regions and the colour.
		trUp = game.atlasButton.findRegion("buttonup");
		trDown = game.atlasButton.findRegion("buttondown");
		fontColor = new Color(0.2f,0.1f,0.03f,1);
		// The winning button sits in the left column, middle row, 107 above designHeight minus
		// 704.
		TextButton tb = new TextButton( trUp,trDown,"Vivian", game.fontOption,fontColor); 
		stage.addActor(tb);
		tb.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Success appears at a fixed spot, 570 down from the top.
				showSucess(74+64, game.designHeight-513-57);
			}
			
		});
		tb.setPosition(20, game.designHeight-(704-107));
		
		buildButton("Obama", 250, game.designHeight-(704-198));
		buildButton("Tyson", 20,game.designHeight-(704-198));
		
		buildButton("Bill Gates", 250, game.designHeight-(704-107));
		buildButton("Jobs", 20,game.designHeight-(704-13));
		buildButton("Saddam", 250, game.designHeight-(704-13));
		
	}
	
	/**
	 * Positions arrive already in stage coordinates, unlike the top-down values flipped elsewhere.
	 */
	private void buildButton(String text,float x,float y){
		TextButton tb = new TextButton( trUp,trDown,text, game.fontOption,fontColor); 
		tb.setPosition(x, y);
		stage.addActor(tb);
		tb.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// The failure marker appears at the touch's stage coordinates.
				showFail(event.getStageX(), event.getStageY());
			}
			
		});
	}
	
	
	
}
