/*
 * Runs a combination-lock level with three digit displays that start at 1, 2 and 3. Each display
 * has a minus button below and a plus button above, plus an OK button labelled from the first
 * level option. Every button press changes one digit within 0 to 9 and redraws all three through
 * setNumber. OK succeeds only when the digits read 3, 7 and 5, and fails otherwise.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act49 extends ScreenPlaySingle {

	public Act49(HotGame game, int _level) {
		super(game, _level);
	}
	
	me.ht.local.hot.actor.Number num1;
	me.ht.local.hot.actor.Number num2;
	me.ht.local.hot.actor.Number num3;
	
	int value = 375;
	/**
	 * Current digit of each display, left to right; the buttons clamp them to 0..9 rather than
	 * wrapping, so minus at 0 stays at 0.
	 */
	int one = 1, two = 2, three = 3;
	
	@Override
	public void show() {
		super.show();
		
		// Maps each digit string to its atlas region n0 to n9; the three displays share this one
		// map.
		HashMap<String, TextureRegion> rMap = new HashMap<String, TextureRegion>();
		TextureAtlas num = game.assetManager.get("data/number1.pack", TextureAtlas.class);
		// Linear filtering keeps the digit images smooth when drawn scaled.
		for(Texture texture : num.getTextures()){
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		String tag = "n";
		rMap.put("0", num.findRegion(tag+"0"));
		rMap.put("1", num.findRegion(tag+"1"));
		rMap.put("2", num.findRegion(tag+"2"));
		rMap.put("3", num.findRegion(tag+"3"));
		rMap.put("4", num.findRegion(tag+"4"));
		rMap.put("5", num.findRegion(tag+"5"));
		rMap.put("6", num.findRegion(tag+"6"));
		rMap.put("7", num.findRegion(tag+"7"));
		rMap.put("8", num.findRegion(tag+"8"));
		rMap.put("9", num.findRegion(tag+"9"));
		num1 = new me.ht.local.hot.actor.Number(rMap);
		num1.strPrefix = "";
		num2 = new me.ht.local.hot.actor.Number(rMap);
		num2.strPrefix = "";
		num3 = new me.ht.local.hot.actor.Number(rMap);
		num3.strPrefix = "";
		
		// Must run after the three displays exist, since setNumber writes to all of them; the
		// displays are then placed 75 units apart.
		setNumber();
		
		num1.setPosition(142, game.designHeight-410);
		stage.addActor(num1);
		num2.setPosition(217, game.designHeight-410);
		stage.addActor(num2);
		num3.setPosition(292, game.designHeight-410);
		stage.addActor(num3);
		
		// Stage y grows upward, so minus buttons at designHeight-492 sit below the digits at -410
		// and plus buttons at -347 sit above them; x 113, 196 and 278 line up with the three
		// columns.
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 113, game.designHeight-492).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				one--;
				if(one<0) one = 0;
				setNumber();
			}
		});
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 113, game.designHeight-347).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				one++;
				if(one>9) one = 9;
				setNumber();
			}
		});
		
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 196, game.designHeight-492).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				two--;
				if(two<0) two = 0;
				setNumber();
			}
		});
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 196, game.designHeight-347).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				two++;
				if(two>9) two = 9;
				setNumber();
			}
		});
		
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 278, game.designHeight-492).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				three--;
				if(three<0) three = 0;
				setNumber();
			}
		});
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 278, game.designHeight-347).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				three++;
				if(three>9) three = 9;
				setNumber();
			}
		});
		
		TextButton tb = new TextButton(game.atlasUI.findRegion("btnOkUp"), 
				game.atlasUI.findRegion("btnOkDown"), 
				info.getOptions()[0], 
				game.fontOption,
				Color.WHITE);
		tb.setPosition(143, game.designHeight-619);
		tb.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Compares the three digits directly; for example pressing plus twice on the first
				// display (1 to 3), five times on the second (2 to 7) and twice on the third (3 to
				// 5) reaches the winning state.
				if(one==3&&two==7&&three==5){
					showSucess(108, game.designHeight-600);
				}else{
					showFail(event.getStageX(), event.getStageY());
				}
			}
		});
		stage.addActor(tb);
	}
	
	/**
	 * Pushes the current digits to all three displays and also plays the click sound, so it sounds
	 * on the first call from show as well as after every button press.
	 */
	private void setNumber(){
		GameSounds.playClick();
		num1.setValue(one);
		num2.setValue(two);
		num3.setValue(three);
	}
}
