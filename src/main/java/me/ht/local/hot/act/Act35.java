/*
 * A number-entry puzzle: a digit actor shows value, which starts at 10. The minus and plus buttons
 * step it down or up, clamped to the range 0 to 99. The OK button passes only when value is 15,
 * otherwise it shows failure at the touch point.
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

public class Act35 extends ScreenPlaySingle{

	me.ht.local.hot.actor.Number number;
	/**
	 * Shared by all three button listeners; the clamping keeps it between 0 and 99 before it is
	 * handed to the digit actor.
	 */
	int value=10;
	public Act35(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		
		// Maps each character "0" to "9" to its region "n0" to "n9" in the number atlas, which the
		// digit actor uses to draw value.
		HashMap<String, TextureRegion> rMap=new HashMap<String, TextureRegion>();
		
		final TextureAtlas num = game.assetManager.get("data/number1.pack",TextureAtlas.class);				
		// Linear filtering on every texture of the number atlas smooths the digits when they are
		// drawn scaled.
		for(Texture texture:num.getTextures()){
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		final String tag="n";
		rMap.put("0",num.findRegion(tag+"0"));
		rMap.put("1",num.findRegion(tag+"1"));
		rMap.put("2",num.findRegion(tag+"2"));
		rMap.put("3",num.findRegion(tag+"3"));
		rMap.put("4",num.findRegion(tag+"4"));
		rMap.put("5",num.findRegion(tag+"5"));
		rMap.put("6",num.findRegion(tag+"6"));
		rMap.put("7",num.findRegion(tag+"7"));
		rMap.put("8",num.findRegion(tag+"8"));
		rMap.put("9",num.findRegion(tag+"9"));
		number=new me.ht.local.hot.actor.Number(rMap);
		number.setPosition(220, game.designHeight-446);
		stage.addActor(number);
		
		number.setValue(value);
		
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"),
				123, game.designHeight-458).addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						GameSounds.playClick();
						// Decrements, then clamps, so pressing minus at 0 leaves 0 and still
						// redraws the same value.
						value--;
						if(value<0) {
							value=0;
						}
						number.setValue(value);
					}
		});
		
		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"),
				325, game.designHeight-458).addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						GameSounds.playClick();
						// At 99 further presses stay at 99; reaching 15 from the starting 10 takes
						// five presses here.
						value++;
						if(value>99) {
							value=99;
						}
						number.setValue(value);
					}
		});
		
		// The button label is the first entry of info.getOptions(), drawn in fontOption in white.
		TextButton tb=new TextButton(game.atlasUI.findRegion("btnOkUp"),game.atlasUI.findRegion("btnOkDown"), 
				info.getOptions()[0], game.fontOption,Color.WHITE);
		tb.setPosition(163, game.designHeight-556);
		tb.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Only the exact value 15 succeeds; any other value shows failure where the button
				// was touched.
				if(value==15) {
					showSucess(108, game.designHeight-600);
				}else {
					showFail(event.getStageX(), event.getStageY());
				}
			}
		});
		stage.addActor(tb);
	}
}
